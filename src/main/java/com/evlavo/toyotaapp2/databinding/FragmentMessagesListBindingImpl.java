/*
 * Binds a messages-list layout to two inputs, a MessagesAdapter and a nullable Boolean, and
 * records which inputs changed as bits in mDirtyFlags so that a rebind applies only those changes.
 * Each setter stores its value, sets its bit under the object lock, notifies property listeners
 * and requests a rebind. executeBindings then takes and clears the bits under the same lock, gives
 * the adapter to the RecyclerView, and sets the list and the empty-state text visible with
 * opposite flags. Views that get no bound values are found through the static id table and passed
 * to the superclass constructor.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentMessagesListBindingImpl extends FragmentMessagesListBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.messages_action_bar, 6);
        sViewsWithIds.put(R.id.app_action_bar, 7);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 9 passed to mapBindings is the array size and must exceed the highest slot used, which
     * is 8.
     */
    public FragmentMessagesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast and passed in the superclass's parameter order, so slot 7 lands in the
     * action-bar parameter even though it is listed last in the id table. The local field count of
     * 0 matches onFieldChange, which observes nothing.
     */
    private FragmentMessagesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[7]
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.evlavo.toyotaapp2.customs.MessagesActionBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover binding tag.
        this.mboundView0.setTag(null);
        this.messagesRecyclerView.setTag(null);
        this.noMessagesText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass pushes every input into
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the ROOT bit 0x4, which is part of both masks in executeBindings (0x5
                // and 0x6), so one pass refreshes the adapter and both visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two this binding owns return false, which tells the caller that the
        // variable does not belong to this layout.
        if (68 == variableId) {
            setMessagesAdapter((com.evlavo.toyotaapp2.adapters.MessagesAdapter) variable);
        }
        else if (48 == variableId) {
            // A value for this id must be a Boolean or null, or the cast throws
            // ClassCastException.
            setHasMessages((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessagesAdapter(@Nullable com.evlavo.toyotaapp2.adapters.MessagesAdapter MessagesAdapter) {
        this.mMessagesAdapter = MessagesAdapter;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setHasMessages(@Nullable Boolean HasMessages) {
        this.mHasMessages = HasMessages;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change notification can make it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step; a setter that runs after this sets its
        // bit again and asks for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.adapters.MessagesAdapter messagesAdapter = mMessagesAdapter;
        // Both flags default to false, so a null hasMessages is treated as false: the list gets
        // false and the empty text gets true.
        boolean hasMessagesJavaLangObjectNullHasMessages = false;
        java.lang.Boolean hasMessages = mHasMessages;
        boolean hasMessagesHasMessagesBooleanTrue = false;

        // Example: setHasMessages(TRUE) sets 0x2 only, so 0x6 matches and 0x5 does not, and the
        // adapter is not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {

                if (hasMessages != null) {
                    // read hasMessages.booleanValue()
                    hasMessagesHasMessagesBooleanTrue = hasMessages;
                }

            // read !hasMessages.booleanValue()
            hasMessagesJavaLangObjectNullHasMessages = !hasMessagesHasMessagesBooleanTrue;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs when the adapter bit or the ROOT bit is set, so a visibility-only change does
            // not reset the RecyclerView's adapter.
            this.messagesRecyclerView.setAdapter(messagesAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.messagesRecyclerView, hasMessagesHasMessagesBooleanTrue);
            // The empty-state text always receives the negation of the list's flag, so at most one
            // of the two is flagged visible.
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.noMessagesText, hasMessagesJavaLangObjectNullHasMessages);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messagesAdapter
        flag 1 (0x2L): hasMessages
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.ROOT
    flag mapping end*/
}
