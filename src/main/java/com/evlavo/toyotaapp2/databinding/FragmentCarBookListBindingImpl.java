/*
 * Sets the BookListAdapter on the messages list of the car book list screen. setBooklistadapter
 * stores the adapter, marks bit 0x1 and requests a rebind. executeBindings clears the bits under
 * the lock and calls setAdapter when bit 0x1 or the invalidation bit 0x2 is set. The constructor
 * ends with invalidateAll, so the list gets its adapter, or null, on the first pass.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentCarBookListBindingImpl extends FragmentCarBookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are found by id in slots 2 to 5. The list (slot 1) and the root (slot 0) are
        // found by tag, which makes six slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.end_guideline, 3);
        sViewsWithIds.put(R.id.top_holder, 4);
        sViewsWithIds.put(R.id.app_action_bar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCarBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCarBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and the list, then records this binding on the root.
        this.mboundView0.setTag(null);
        this.messagesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so a full invalidation re-applies the adapter.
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
        // Accepts only the id the setter sends to notifyPropertyChanged; a value of another type
        // fails at the cast.
        if (65 == variableId) {
            setBooklistadapter((com.evlavo.toyotaapp2.adapters.BookListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBooklistadapter(@Nullable com.evlavo.toyotaapp2.adapters.BookListAdapter Booklistadapter) {
        this.mBooklistadapter = Booklistadapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the bits as one step under the lock, so an adapter set during the pass
        // is picked up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.adapters.BookListAdapter booklistadapter = mBooklistadapter;
        // Example: with dirtyFlags 0x1 or 0x2 the masked result is non-zero and the adapter is
        // set; with 0 the pass leaves the list untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.messagesRecyclerView.setAdapter(booklistadapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): booklistadapter
        flag 1 (0x2L): null
    flag mapping end*/
}
