/*
 * Pushes a single click listener onto the send button of the finish-report screen.
 * setClickListener stores the listener, sets bit 0x1 in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and sets the listener on sendBtn when
 * bit 0x1 or the invalidation bit 0x2 is set. The constructor's call to invalidateAll makes the
 * first pass apply the listener even while it is still null.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentAccidentFinishReportBindingImpl extends FragmentAccidentFinishReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views are found by id in slots 2 to 9. Slot 1 (the send button) and slot 0 (the
        // root) are not listed, so mapBindings finds them by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.end_guideline, 3);
        sViewsWithIds.put(R.id.top_holder, 4);
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.index_holder, 6);
        sViewsWithIds.put(R.id.agency_input, 7);
        sViewsWithIds.put(R.id.extra_mail_input, 8);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccidentFinishReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentFinishReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[5]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[7]
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[8]
            , (com.evlavo.toyotaapp2.customs.IndexMarkerBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and the send button, then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.sendBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough: 0x2 & 0x3 is non-zero, so the listener is re-applied on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only the id that setClickListener sends to notifyPropertyChanged is accepted; any other
        // id returns false.
        if (57 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a listener set while the pass runs
        // marks a new bit and is applied next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the
        // listener is set. A null listener is passed on as well and removes the button's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.sendBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
