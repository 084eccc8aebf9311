/*
 * Implements the card binding by mapping the inflated views to array slots and recording changed
 * variables as bits in mDirtyFlags. On the next rebind it pushes only the affected values into the
 * views. Each setter stores its value, sets its bit, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask, and updates the car image, plate text, model
 * text and driver list according to which bits are set. Two click listeners are attached on a full
 * refresh and route clicks through _internalCallbackOnClick to the profile or driver callback. The
 * methods read and write mDirtyFlags only while holding the instance lock.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * Implements the listener interface so the two click listeners can call back into this binding,
 * each with its own source id.
 */
public class ItemProfileCardDriverItemBindingImpl extends ItemProfileCardDriverItemBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed as the include table to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 7 to 16 of the bindings array. Slots 0 to 6 hold the root and
     * the views the bindings touch, as the constructor's casts show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_car, 7);
        sViewsWithIds.put(R.id.carDataHolder, 8);
        sViewsWithIds.put(R.id.carImgBottomLine, 9);
        sViewsWithIds.put(R.id.prgBusy, 10);
        sViewsWithIds.put(R.id.imgDriverData, 11);
        sViewsWithIds.put(R.id.txtDriverData, 12);
        sViewsWithIds.put(R.id.card_drivers, 13);
        sViewsWithIds.put(R.id.driverImgBottomLine, 14);
        sViewsWithIds.put(R.id.imgCarData, 15);
        sViewsWithIds.put(R.id.txtCarData, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with source id 2; that id selects the add-driver branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener addDriverClick;
    /**
     * The RecyclerView in slot 6 has no public field, so only executeBindings reaches it, to set
     * the driver adapter.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    /**
     * Built with source id 1, which selects the delete-car branch of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteCarClick;

    public ItemProfileCardDriverItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-entry array, one slot for each view this binding
        // knows about.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemProfileCardDriverItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1. Each cast must match the view type at that slot in the
        // layout; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.evlavo.toyotaapp2.customs.LoadableImage) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag of each tagged view once the view has been found.
        this.imgAddDriver.setTag(null);
        this.imgCar.setTag(null);
        this.imgDeleteCar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtCalModel.setTag(null);
        this.txtCarPlate.setTag(null);
        // setRootTag links root to this binding so that DataBindingUtil can later find the binding
        // from the view.
        setRootTag(root);
        // listeners
        this.addDriverClick = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 2);
        this.deleteCarClick = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x800 bit set. Every mask that executeBindings tests includes 0x800, so
        // that bit alone forces a full refresh.
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it. Pending bits are dropped, but
                // nothing is lost, because 0x800 alone makes executeBindings redo every view
                // update.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, whichever variable set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by property id: each id matches exactly one setter, and that setter's cast
        // throws ClassCastException if the value has the wrong type (a null value passes).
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
            setDataBinding((com.evlavo.toyotaapp2.databinding.ItemProfileCardDriverItemBinding) variable);
        }
        else if (77 == variableId) {
            setAccount((com.evlavo.toyotaapp2.models.ProfileAccount) variable);
        }
        else if (35 == variableId) {
            setProfileCallback((com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDriverAdapter(@Nullable com.evlavo.toyotaapp2.adapters.DriverAdapter DriverAdapter) {
        this.mDriverAdapter = DriverAdapter;
        synchronized(this) {
            // Example: after setDriverAdapter alone the mask is 0x2, so the next executeBindings
            // passes only the 0x802 test and just swaps the RecyclerView adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDriverIndex(@Nullable java.lang.Integer DriverIndex) {
        this.mDriverIndex = DriverIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers right away; requestRebind only schedules the view
        // update for later.
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setCarPlate(@Nullable java.lang.String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            // No view update tests 0x8; the plate is read only when the add-driver icon is
            // clicked.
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
            // index is read only by the delete-car click, at the moment of the click.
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
            // Bit 0x100 falls under the 0x900 mask, so new login data refreshes the model-and-year
            // text on the next bind.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.ItemProfileCardDriverItemBinding DataBinding) {
        // Unlike the other setters it sets no bit, sends no notification and requests no rebind,
        // so the value is visible only through getDataBinding.
        this.mDataBinding = DataBinding;
    }
    @Override
    public void setAccount(@Nullable com.evlavo.toyotaapp2.models.ProfileAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x200 falls under the 0xa00 mask, so a new account reloads the car image and the
            // plate on the next bind.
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
        // Local field 0 is the only observed field, since the constructor passed a count of 1; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.ItemProfileCardDriverItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.ItemProfileCardDriverItemBinding DataBinding, int fieldId) {
        // Only property id 0 marks it dirty; returning true lets the base class schedule a rebind.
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
        // Snapshot and reset happen under the lock, so a setter racing with this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every update below works from one consistent set
        // of values.
        com.evlavo.toyotaapp2.adapters.DriverAdapter driverAdapter = mDriverAdapter;
        java.lang.Integer DriverIndex = mDriverIndex;
        java.lang.String carPlate = mCarPlate;
        com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack driverCallback = mDriverCallback;
        java.lang.Integer accountIndex = mAccountIndex;
        java.lang.Integer index = mIndex;
        java.lang.String driverID = mDriverID;
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel LoginData = mLoginData;
        com.evlavo.toyotaapp2.models.ProfileAccount account = mAccount;
        com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack profileCallback = mProfileCallback;
        com.evlavo.toyotaapp2.models.AccountModel accountAccountModel = null;

        // 0x900 means loginData changed or a full refresh is due, and 0xa00 means the same for
        // account. Example: after setAccount the snapshot is 0x200; 0x200 & 0xa00 is nonzero and
        // 0x200 & 0x900 is zero, so only the image and plate update.
        long dirtyFlagsAndfromInt0x900L = dirtyFlags & 0x900L;
        long dirtyFlagsAndfromInt0xa00L = dirtyFlags & 0xa00L;

        if (dirtyFlagsAndfromInt0xa00L != 0) {

                // A null account leaves accountAccountModel null, and loadImage and loadPlate
                // still run and receive the nulls.
                if (account != null) {
                    // read account.accountModel
                    accountAccountModel = account.getAccountModel();
                }
        }
        // Listeners are attached only on a full refresh. They read the callbacks when clicked, so
        // later callback or index changes need no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.imgAddDriver.setOnClickListener(this.addDriverClick);
            this.imgDeleteCar.setOnClickListener(this.deleteCarClick);
        }
        if ((dirtyFlagsAndfromInt0xa00L) != 0) {
            com.evlavo.toyotaapp2.customs.LoadableImage.loadImage(this.imgCar, accountAccountModel);
            com.evlavo.toyotaapp2.models.ProfileAccount.loadPlate(this.txtCarPlate, account);
        }
        // 0x802 means a new driverAdapter or a full refresh. A null adapter is set unchanged,
        // which leaves the list with no adapter.
        if ((dirtyFlags & 0x802L) != 0) {
            this.mboundView6.setAdapter(driverAdapter);
        }
        if ((dirtyFlagsAndfromInt0x900L) != 0) {
            // Runs even when LoginData is null; that static helper decides what to show then.
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getCarModelAndYearByDeleviry(this.txtCalModel, LoginData);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // delete car click
                java.lang.Integer index = mIndex;
                com.evlavo.toyotaapp2.models.ProfileAccount account = mAccount;
                com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack profileCallback = mProfileCallback;
                // profileCallback != null
                boolean profileCallbackJavaLangObjectNull = false;

                profileCallbackJavaLangObjectNull = (profileCallback) != (null);
                // With no profile callback set, the click does nothing; account and index are
                // passed even when null.
                if (profileCallbackJavaLangObjectNull) {

                    profileCallback.onClicked(account, index);
                }
                break;
            }
            case 2: {
                // add driver click
                java.lang.Integer accountIndex = mAccountIndex;
                java.lang.String driverID = mDriverID;
                java.lang.Integer DriverIndex = mDriverIndex;
                java.lang.String carPlate = mCarPlate;
                // driverCallback != null
                boolean driverCallbackJavaLangObjectNull = false;
                com.evlavo.toyotaapp2.adapters.DriverAdapter.DriverCallBack driverCallback = mDriverCallback;

                driverCallbackJavaLangObjectNull = (driverCallback) != (null);
                // With no driver callback set, the click does nothing. Otherwise the arguments go
                // in the order driverID, carPlate, driverIndex, accountIndex, and any of them may
                // be null.
                if (driverCallbackJavaLangObjectNull) {

                    driverCallback.onClicked(driverID, carPlate, DriverIndex, accountIndex);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
