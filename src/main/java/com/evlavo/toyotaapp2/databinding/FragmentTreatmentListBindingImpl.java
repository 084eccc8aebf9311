/*
 * Pushes the treatment adapter and the exit listener into the treatment list views. Each setter
 * stores its value, marks its own dirty bit, notifies observers with the same id that setVariable
 * matches, and asks for a rebind. executeBindings later reads and clears the bits under the lock.
 * It then touches only the views whose inputs changed.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The adapter goes to the list and the listener to the exit button of the action bar.
 */
public class FragmentTreatmentListBindingImpl extends FragmentTreatmentListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTreatmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root in slot 0, the action bar in slot 1 and the list in slot 2, as
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTreatmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.appActionBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.treatmentRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that invalidateAll sets. Both view checks in executeBindings
                // include it, so the first bind sets the exit listener and the adapter together.
                mDirtyFlags = 0x4L;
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
        // For ids that match neither branch, the method returns false so the caller knows this
        // layout has no such variable.
        if (52 == variableId) {
            setTreatmentAdapter((com.evlavo.toyotaapp2.adapters.TreatmentAdapter) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTreatmentAdapter(@Nullable com.evlavo.toyotaapp2.adapters.TreatmentAdapter TreatmentAdapter) {
        this.mTreatmentAdapter = TreatmentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs meanwhile adds
        // its bit to the fresh value and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.adapters.TreatmentAdapter treatmentAdapter = mTreatmentAdapter;
        android.view.View.OnClickListener listener = mListener;

        // Example: after only setListener the flags are 0x2. 0x2 & 0x6 is nonzero, so the exit
        // action updates, while 0x2 & 0x5 is zero, so the adapter is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.appActionBar.setExitAction(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.treatmentRecyclerView.setAdapter(treatmentAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): treatmentAdapter
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
