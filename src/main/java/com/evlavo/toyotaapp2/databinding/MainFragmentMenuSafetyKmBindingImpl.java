/*
 * Builds the safety-km binding, whose binding pass does nothing but clear its dirty state.
 * Construction maps a 6-slot array and hands the four bars and the filler to the base class. It
 * then clears the root tag and calls invalidateAll. setListener only assigns the field, so it
 * never raises a dirty bit or schedules a pass. executeBindings empties the dirty bits under the
 * lock and touches no view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The listener is only held: no view of this page takes clicks.
 */
public class MainFragmentMenuSafetyKmBindingImpl extends MainFragmentMenuSafetyKmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five child views are found by id at slots 1 to 5. Only the root at slot 0 is found
        // through its tag, which is why only its tag is cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.KmGrade1, 1);
        sViewsWithIds.put(R.id.KmGrade2, 2);
        sViewsWithIds.put(R.id.KmGrade3, 3);
        sViewsWithIds.put(R.id.KmGrade4, 4);
        sViewsWithIds.put(R.id.fillerSize, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentMenuSafetyKmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainFragmentMenuSafetyKmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, bindings[1] to bindings[5] in order, matching the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.KmGrade) bindings[1]
            , (com.evlavo.toyotaapp2.customs.KmGrade) bindings[2]
            , (com.evlavo.toyotaapp2.customs.KmGrade) bindings[3]
            , (com.evlavo.toyotaapp2.customs.KmGrade) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, so this is the full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True only between invalidateAll and the next executeBindings, because nothing
                // else sets a bit.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the listener, the same id the other menu bindings use; any other id returns
        // false.
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // No dirty bit, notification or rebind follows, so nothing on screen depends on this
        // value.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the clear matters: it makes hasPendingBindings return false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
