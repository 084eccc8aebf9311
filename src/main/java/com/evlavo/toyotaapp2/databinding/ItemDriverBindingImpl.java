/*
 * Binds one driver row: the driver model fills the two text views, and the delete icon gets a
 * click listener that forwards to a callback. Setters store each variable and mark its dirty bit.
 * executeBindings only checks the bit that invalidateAll sets and the driver model bit. The
 * callback, id, plate and indices are read only when a click arrives, so a changed value takes
 * effect without a rebind.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The driver model fills the name and phone. A click on the delete icon hands the driver id,
 * plate, driver index and account index to the callback.
 */
public class ItemDriverBindingImpl extends ItemDriverBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ItemDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root in slot 0 and the delete icon, name and phone views in slots 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.deleteDriver.setTag(null);
        this.driverName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit that attaches the click listener. Through the 0x90 mask it
                // also fills the texts, so the first bind does both.
                mDirtyFlags = 0x80L;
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
        if (37 == variableId) {
            setDataBinding((com.evlavo.toyotaapp2.databinding.ItemDriverBinding) variable);
        }
        else if (72 == variableId) {
            setCallback((com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack) variable);
        }
        else if (69 == variableId) {
            setDriverIndex((java.lang.Integer) variable);
        }
        else if (66 == variableId) {
            setAccountIndex((java.lang.Integer) variable);
        }
        else if (8 == variableId || 23 == variableId) {
            setDriverData((com.evlavo.toyotaapp2.models.DriversModel) variable);
        }
        else if (6 == variableId) {
            setDriverID((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setCarPlate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.ItemDriverBinding DataBinding) {
        // Only stores the reference. Unlike the other setters, it marks no dirty bit, sends no
        // notification and requests no rebind.
        this.mDataBinding = DataBinding;
    }
    @Override
    public void setCallback(@Nullable com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setDriverIndex(@Nullable java.lang.Integer DriverIndex) {
        this.mDriverIndex = DriverIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setAccountIndex(@Nullable java.lang.Integer AccountIndex) {
        this.mAccountIndex = AccountIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setDriverData(@Nullable com.evlavo.toyotaapp2.models.DriversModel DriverData) {
        this.mDriverData = DriverData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDriverID(@Nullable java.lang.String DriverID) {
        this.mDriverID = DriverID;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCarPlate(@Nullable java.lang.String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change on local field 0 with fieldId 0 marks bit 0x1 and returns true, which makes the
        // base class request a rebind. Any other local field reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.ItemDriverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.ItemDriverBinding DataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the driver model is read here, because the texts are the only values this pass
        // writes. The click values are read later in the callback.
        com.evlavo.toyotaapp2.models.DriversModel driverData = mDriverData;

        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full rebind. The listener is fixed, built in the constructor with
            // source id 1, and calls back into _internalCallbackOnClick.
            this.deleteDriver.setOnClickListener(mCallback7);
        }
        // Example: setDriverData leaves 0x10, and 0x10 & 0x90 is nonzero, so both texts refresh.
        // After setCarPlate alone the flags are 0x40, neither check passes, and no view changes.
        if ((dirtyFlags & 0x90L) != 0) {

            // These static DriversModel methods write into the given view, and receive the model
            // as it is, even when it is null.
            com.evlavo.toyotaapp2.models.DriversModel.getCarModelAndYear(this.driverName, driverData);
            com.evlavo.toyotaapp2.models.DriversModel.getDriverPhone(this.txtPhone, driverData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack callback = mCallback;
        // driverID
        java.lang.String driverID = mDriverID;
        // carPlate
        java.lang.String carPlate = mCarPlate;
        // driverIndex
        java.lang.Integer driverIndex = mDriverIndex;
        // accountIndex
        java.lang.Integer accountIndex = mAccountIndex;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // With no callback set, a click does nothing.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            // safeUnbox turns a null index into 0, so an unset driver or account index reaches the
            // callback as 0. The id and plate are passed as they are and may be null.
            callback.onClicked(driverID, carPlate, androidx.databinding.ViewDataBinding.safeUnbox(driverIndex), androidx.databinding.ViewDataBinding.safeUnbox(accountIndex));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBinding
        flag 1 (0x2L): callback
        flag 2 (0x4L): driverIndex
        flag 3 (0x8L): accountIndex
        flag 4 (0x10L): driverData
        flag 5 (0x20L): driverID
        flag 6 (0x40L): carPlate
        flag 7 (0x80L): null
    flag mapping end*/
}
