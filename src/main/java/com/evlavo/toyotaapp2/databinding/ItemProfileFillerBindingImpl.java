/*
 * Binds the filler item layout, whose root is a CardView and whose only mapped child is
 * txtAddDriver. setAccount and setDataBinding only store their values. Dirty bits come from
 * invalidateAll (0x4) and from field 0 of the observed binding (0x1). executeBindings then clears
 * them without touching any view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.ProfileAccount;

public class ItemProfileFillerBindingImpl extends ItemProfileFillerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so txtAddDriver takes slot 1. This is why the constructor asks
        // mapBindings for an array of 2.
        sViewsWithIds.put(R.id.txtAddDriver, 1);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemProfileFillerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProfileFillerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // setRootTag then records this binding on the root, so a later bind on the same view can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with 0x4 alone.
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
        // Unlisted ids return false and leave the state unchanged.
        if (37 == variableId) {
            setDataBinding((ItemProfileFillerBinding) variable);
        }
        else if (77 == variableId) {
            setAccount((ProfileAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBinding(@Nullable ItemProfileFillerBinding DataBinding) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.mDataBinding = DataBinding;
    }
    @Override
    public void setAccount(@Nullable ProfileAccount Account) {
        this.mAccount = Account;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is forwarded, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((ItemProfileFillerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(ItemProfileFillerBinding DataBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset share one lock, so a bit set concurrently is not lost. Afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
