/*
 * Binds the driver-details item layout. The constructor maps the inflated view tree into an array
 * and passes the Space, three ImageViews and the TextView to the base class. It then marks the
 * binding dirty. Values set through setVariable or the three setters are only stored: they set no
 * dirty bit and request no rebind. When executeBindings runs, it reads the pending dirty bits and
 * resets them to zero under the object's lock, and it updates no view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.ProfileAccount;

public class ItemProfileDriverDetailsBindingImpl extends ItemProfileDriverDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.imgAddDriver, 2);
        sViewsWithIds.put(R.id.imgBottomLine, 3);
        sViewsWithIds.put(R.id.imgDriverData, 4);
        sViewsWithIds.put(R.id.txtCarData, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemProfileDriverDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: the root in slot 0 plus the five ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProfileDriverDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and onFieldChange handles only local field
        // 0. The casts rely on the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 1
            , (Space) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag stores this binding on the root view, so that a later bind on the same view
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x8 alone. Any
                // nonzero value makes hasPendingBindings return true until executeBindings clears
                // it.
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its setter. An id not listed here leaves the state unchanged and
        // returns false, which tells the caller this layout has no such variable.
        if (29 == variableId) {
            setIndex((Integer) variable);
        }
        else if (37 == variableId) {
            setDataBinding((ItemProfileDriverDetailsBinding) variable);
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
    public void setIndex(@Nullable Integer Index) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so changing this
        // after binding does not by itself schedule executeBindings.
        this.mIndex = Index;
    }
    @Override
    public void setDataBinding(@Nullable ItemProfileDriverDetailsBinding DataBinding) {
        this.mDataBinding = DataBinding;
    }
    @Override
    public void setAccount(@Nullable ProfileAccount Account) {
        this.mAccount = Account;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is forwarded, cast to ItemProfileDriverDetailsBinding. Any other id
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((ItemProfileDriverDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(ItemProfileDriverDetailsBinding DataBinding, int fieldId) {
        // Only field id 0 ORs in bit 0x1 and returns true to ask for a rebind. Other field ids
        // change nothing.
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
        // The read and the reset happen under one lock, so a bit set by another thread between
        // them is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
