/*
 * Fills one profile car row from a ProfileAccount and login data, and sends taps on the delete
 * image to a callback along with the account and its index. Setters set dirty bits and request a
 * rebind. executeBindings takes and clears those bits under the lock and runs only the sections
 * whose masks match. An account change reloads the car image and plate, login data redraws the
 * model text, and a full invalidation also installs the delete listener. Index and callback redraw
 * nothing; the click handler reads them at tap time.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class ItemProfileCarDetailsBindingImpl extends ItemProfileCarDetailsBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values are found through these slots (5 to 9), which
        // follow the root and the bound views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carDataHolder, 5);
        sViewsWithIds.put(R.id.imgBottomLine, 6);
        sViewsWithIds.put(R.id.prgBusy, 7);
        sViewsWithIds.put(R.id.imgDriverData, 8);
        sViewsWithIds.put(R.id.txtDriverData, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemProfileCarDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the root, four views with bound values and five views found only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProfileCarDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, and onFieldChange routes slot 0 to
        // onChangeDataBinding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.evlavo.toyotaapp2.customs.LoadableImage) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared only on the root and the four bound views; the id-only views are
        // located through sViewsWithIds instead.
        this.imgCar.setTag(null);
        this.imgDeleteCar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCalModel.setTag(null);
        this.txtCarPlate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in all three masks (0x28, 0x20 and 0x24), so a full invalidation
                // reloads the image, plate and model text and reinstalls the delete listener.
                mDirtyFlags = 0x20L;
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

    // variable ids: 29 = index, 46 = loginData, 37 = dataBinding, 77 = account, 72 = callback
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids. A known id given an object of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (29 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (46 == variableId) {
            setLoginData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (37 == variableId) {
            setDataBinding((com.evlavo.toyotaapp2.databinding.ItemProfileCarDetailsBinding) variable);
        }
        else if (77 == variableId) {
            setAccount((com.evlavo.toyotaapp2.models.ProfileAccount) variable);
        }
        else if (72 == variableId) {
            setCallback((com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Flag 1 matches none of the masks in executeBindings, so the index is used only when
            // the delete image is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setLoginData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel LoginData) {
        this.mLoginData = LoginData;
        synchronized(this) {
            // Flag 2 lies in 0x24, so new login data redraws txtCalModel only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.ItemProfileCarDetailsBinding DataBinding) {
        // Only stores the reference: it sets no dirty bit, sends no property notification and
        // requests no rebind.
        this.mDataBinding = DataBinding;
    }
    public void setAccount(@Nullable com.evlavo.toyotaapp2.models.ProfileAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Flag 3 lies in 0x28, so the car image and plate reload but the model text does not.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Flag 4 lies in no mask, so the callback is only read when a tap arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.ItemProfileCarDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.ItemProfileCarDetailsBinding DataBinding, int fieldId) {
        // field id 0 means all properties changed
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
        // The snapshot and reset happen under the lock, so a setter that runs during binding sets
        // its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel loginData = mLoginData;
        com.evlavo.toyotaapp2.models.ProfileAccount account = mAccount;
        com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack callback = mCallback;
        com.evlavo.toyotaapp2.models.AccountModel accountAccountModel = null;

        if ((dirtyFlags & 0x28L) != 0) {
                // A null account leaves accountAccountModel null, and both loaders below are still
                // called with those null values.
                if (account != null) {
                    // read account.accountModel
                    accountAccountModel = account.getAccountModel();
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {

            com.evlavo.toyotaapp2.customs.LoadableImage.loadImage(this.imgCar, accountAccountModel);
            com.evlavo.toyotaapp2.models.ProfileAccount.loadPlate(this.txtCarPlate, account);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Within this binding, only imgDeleteCar gets a click listener.
            this.imgDeleteCar.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Example: setLoginData marks 0x4. Since 0x4 & 0x24 is nonzero, this line runs, but
            // 0x4 & 0x28 is zero, so the image and plate are left untouched.
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getCarModelAndYearByDeleviry(this.txtCalModel, loginData);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // index
        java.lang.Integer index = mIndex;
        // callback
        com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter.ProfileAccountCallBack callback = mCallback;
        // account
        com.evlavo.toyotaapp2.models.ProfileAccount account = mAccount;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // With no callback the tap does nothing. Account and index are passed as they are at tap
        // time, and either may be null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClicked(account, index);
        }
    }
    /**
     * The constructor's invalidateAll replaces this with 0x20 before the first binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBinding
        flag 1 (0x2L): index
        flag 2 (0x4L): loginData
        flag 3 (0x8L): account
        flag 4 (0x10L): callback
        flag 5 (0x20L): null
    flag mapping end*/
}
