/*
 * Keeps the card's views in step with its variables by means of a dirty bitmask. Each setter
 * stores its value, sets its bit under the object lock, notifies listeners with the variable's id
 * and asks for a rebind. executeBindings later takes and clears the mask and updates only the
 * views whose mask test passes: the car image, plate text, driver list adapter and model text. Two
 * click listeners call back into _internalCallbackOnClick by source id, which reads the current
 * fields and forwards them to the driver or profile callback. setVariable lets callers set any
 * variable by its numeric id.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class ItemProfileCardCarItemBindingImpl extends ItemProfileCardCarItemBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound values to bindings-array slots 7 through 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Built with source id 2 and attached to imgDeleteCar, so its clicks reach case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built with source id 1 and attached to imgAddDriver, so its clicks reach case 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * One bit per variable, as listed in the flag map below. It starts with every bit set, and the
     * constructor's invalidateAll replaces that with bit 11 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root card (slot 0) and driver list (slot 2) are used by the bindings but have no public
     * field.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_drivers, 7);
        sViewsWithIds.put(R.id.driverImgBottomLine, 8);
        sViewsWithIds.put(R.id.imgCarData, 9);
        sViewsWithIds.put(R.id.txtCarData, 10);
        sViewsWithIds.put(R.id.card_car, 11);
        sViewsWithIds.put(R.id.carDataHolder, 12);
        sViewsWithIds.put(R.id.carImgBottomLine, 13);
        sViewsWithIds.put(R.id.prgBusy, 14);
        sViewsWithIds.put(R.id.imgDriverData, 15);
        sViewsWithIds.put(R.id.txtDriverData, 16);
    }

    public ItemProfileCardCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, 0 through 16: tagged views fill 0 to 6 and the id map fills 7 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemProfileCardCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count; local field 0 is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.evlavo.toyotaapp2.customs.LoadableImage) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared once the views have been mapped into the array.
        this.imgAddDriver.setTag(null);
        this.imgCar.setTag(null);
        this.imgDeleteCar.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtCalModel.setTag(null);
        this.txtCarPlate.setTag(null);
        // Stores this binding on the root so that it can be looked up from the view later.
        setRootTag(root);
        mCallback1 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, bit 11, which no setter sets. Every mask in executeBindings
                // includes it, so a full invalidation wires the click listeners and applies all
                // four view updates.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this false, telling the caller that the variable is not part of
        // this layout. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setDriverAdapter((com.evlavo.toyotaapp2.adapters.DriverAdapter) variable);
        }
        else if (69 == variableId) {
            setDriverIndex((java.lang.Integer) variable);
        }
        else if (49 == variableId) {
            setCarPlate((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setDriverCallback((com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack) variable);
        }
        else if (66 == variableId) {
            setAccountIndex((java.lang.Integer) variable);
        }
        else if (29 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setDriverID((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setLoginData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (37 == variableId) {
            setDataBinding((com.evlavo.toyotaapp2.databinding.ItemProfileCardCarItemBinding) variable);
        }
        else if (77 == variableId) {
            setAccount((com.evlavo.toyotaapp2.models.ProfileAccount) variable);
        }
        else if (35 == variableId) {
            setProfileCallback((com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDriverAdapter(@Nullable com.evlavo.toyotaapp2.adapters.DriverAdapter DriverAdapter) {
        this.mDriverAdapter = DriverAdapter;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x802, so the next pass swaps the RecyclerView adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDriverIndex(@Nullable java.lang.Integer DriverIndex) {
        this.mDriverIndex = DriverIndex;
        synchronized(this) {
            // Bit 0x4 is in no executeBindings mask, so no view is updated. The value only matters
            // when imgAddDriver is clicked. The same holds for carPlate, driverCallback,
            // accountIndex, index, driverID and profileCallback below.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setCarPlate(@Nullable java.lang.String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setDriverCallback(@Nullable com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack DriverCallback) {
        this.mDriverCallback = DriverCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setAccountIndex(@Nullable java.lang.Integer AccountIndex) {
        this.mAccountIndex = AccountIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setDriverID(@Nullable java.lang.String DriverID) {
        this.mDriverID = DriverID;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLoginData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel LoginData) {
        this.mLoginData = LoginData;
        synchronized(this) {
            // Bit 0x100 is part of mask 0x900, which refreshes the car model text.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.ItemProfileCardCarItemBinding DataBinding) {
        // Only stores the reference: no bit is set, no property change is sent and no rebind is
        // requested.
        this.mDataBinding = DataBinding;
    }
    @Override
    public void setAccount(@Nullable com.evlavo.toyotaapp2.models.ProfileAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x200 is part of mask 0xa00, which reloads the car image and plate.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setProfileCallback(@Nullable com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack ProfileCallback) {
        this.mProfileCallback = ProfileCallback;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.ItemProfileCardCarItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.ItemProfileCardCarItemBinding DataBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to request a rebind. Other field ids return
            // false.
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
        // Snapshot and clear under the lock, so setter calls made during this pass set bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that the whole pass uses one consistent set of values.
        com.evlavo.toyotaapp2.adapters.DriverAdapter driverAdapter = mDriverAdapter;
        java.lang.Integer driverIndex = mDriverIndex;
        java.lang.String carPlate = mCarPlate;
        com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack driverCallback = mDriverCallback;
        java.lang.Integer accountIndex = mAccountIndex;
        java.lang.Integer index = mIndex;
        java.lang.String driverID = mDriverID;
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel loginData = mLoginData;
        com.evlavo.toyotaapp2.models.ProfileAccount account = mAccount;
        com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack profileCallback = mProfileCallback;
        com.evlavo.toyotaapp2.models.AccountModel accountModel = null;

        // Example: after setAccount alone the mask is 0x200. 0x200 & 0xa00 is not 0, so
        // accountModel is read and the image and plate update. 0x200 & 0x802 and 0x200 & 0x900 are
        // both 0, so the adapter and model text are left alone.
        if ((dirtyFlags & 0xa00L) != 0) {

                // A null account leaves accountModel null, and that null is still passed to
                // loadImage below.
                if (account != null) {
                    // read account.accountModel
                    accountModel = account.getAccountModel();
                }
        }
            if ((dirtyFlags & 0x800L) != 0) {

                // Runs only on a full invalidation. The listeners are final, so wiring them once
                // is enough.
                this.imgAddDriver.setOnClickListener(mCallback2);
                this.imgDeleteCar.setOnClickListener(mCallback1);
            }
            if ((dirtyFlags & 0xa00L) != 0) {

                com.evlavo.toyotaapp2.customs.LoadableImage.loadImage(this.imgCar, accountModel);
                // loadPlate receives the whole account, which may be null.
                com.evlavo.toyotaapp2.models.ProfileAccount.loadPlate(this.txtCarPlate, account);
            }
            if ((dirtyFlags & 0x802L) != 0) {

                // Runs on a full invalidation or after setDriverAdapter; a null adapter is passed
                // through as is.
                this.mboundView2.setAdapter(driverAdapter);
            }
            if ((dirtyFlags & 0x900L) != 0) {

                // Receives the current login data, which may be null.
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getCarModelAndYearByDeleviry(this.txtCalModel, loginData);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the value given to each listener's constructor: 1 for imgAddDriver, 2 for
        // imgDeleteCar.
        switch(sourceId) {
            case 1: {
                // Fields are read at click time, so values set after the last bind still take
                // effect.
                java.lang.Integer accountIndex = mAccountIndex;
                java.lang.String driverID = mDriverID;
                java.lang.Integer driverIndex = mDriverIndex;
                java.lang.String carPlate = mCarPlate;
                com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack driverCallback = mDriverCallback;
                // driverCallback != null
                boolean driverCallbackJavaLangObjectNull = false;



                driverCallbackJavaLangObjectNull = (driverCallback) != (null);
                // With no driver callback set, the click does nothing.
                if (driverCallbackJavaLangObjectNull) {




                    driverCallback.onClicked(driverID, carPlate, driverIndex, accountIndex);
                }
                break;
            }
            case 2: {
                // Example: after setIndex(3) and setAccount(a), tapping imgDeleteCar calls
                // profileCallback.onClicked(a, 3).
                java.lang.Integer index = mIndex;
                // profileCallback != null
                boolean profileCallbackJavaLangObjectNull = false;
                com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack profileCallback = mProfileCallback;
                com.evlavo.toyotaapp2.models.ProfileAccount account = mAccount;



                profileCallbackJavaLangObjectNull = (profileCallback) != (null);
                // With no profile callback set, the click does nothing.
                if (profileCallbackJavaLangObjectNull) {



                    profileCallback.onClicked(account, index);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataBinding
        flag 1 (0x2L): driverAdapter
        flag 2 (0x4L): driverIndex
        flag 3 (0x8L): carPlate
        flag 4 (0x10L): driverCallback
        flag 5 (0x20L): accountIndex
        flag 6 (0x40L): index
        flag 7 (0x80L): driverID
        flag 8 (0x100L): loginData
        flag 9 (0x200L): account
        flag 10 (0x400L): profileCallback
        flag 11 (0x800L): null
    flag mapping end*/
}
