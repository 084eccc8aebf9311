/*
 * Gives typed access to the views of the profile car card layout and holds the variables that feed
 * it: an account, login data, a driver adapter, several indices, a plate, a driver id and two
 * click callbacks. Each @Bindable field has a plain getter here, but its setter is abstract, so a
 * concrete subclass such as ItemProfileCardCarItemBindingImpl decides how a new value is recorded
 * and when the views refresh. The static inflate and bind methods are the entry points. inflate
 * builds the views from R.layout.item_profile_card_car_item, bind wraps a view already built from
 * that layout, and both cast the result to this type. The view fields are final and are assigned
 * once in the constructor.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DriverAdapter;
import com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter;
import com.evlavo.toyotaapp2.customs.LoadableImage;
import com.evlavo.toyotaapp2.models.ProfileAccount;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class ItemProfileCardCarItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout carDataHolder;

    @NonNull
    public final ImageView carImgBottomLine;

    @NonNull
    public final ConstraintLayout cardCar;

    @NonNull
    public final ConstraintLayout cardDrivers;

    @NonNull
    public final ImageView driverImgBottomLine;

    @NonNull
    public final ImageView imgAddDriver;

    @NonNull
    public final LoadableImage imgCar;

    @NonNull
    public final ImageView imgCarData;

    @NonNull
    public final ImageView imgDeleteCar;

    @NonNull
    public final ImageView imgDriverData;

    @NonNull
    public final ProgressBar prgBusy;

    @NonNull
    public final TextView txtCalModel;

    @NonNull
    public final TextView txtCarData;

    @NonNull
    public final TextView txtCarPlate;

    @NonNull
    public final TextView txtDriverData;

    /**
     * Row position that the Impl's click handler passes to the profile callback, together with
     * mAccount, when imgDeleteCar is tapped.
     */
    @Bindable
    protected Integer mIndex;

    @Bindable
    protected ProfileAccount mAccount;

    @Bindable
    protected ImporterLoginResponseModel mLoginData;

    @Bindable
    protected ProfileAccountAdapter.ProfileAccountCallBack mProfileCallback;

    /**
     * Typed as this same binding class. The Impl only stores it, so changing it does not by itself
     * refresh any view.
     */
    @Bindable
    protected ItemProfileCardCarItemBinding mDataBinding;

    @Bindable
    protected DriverAdapter.DriverCallBack mDriverCallback;

    /**
     * mDriverIndex, mAccountIndex, mCarPlate and mDriverID are read only when imgAddDriver is
     * clicked. They are passed to mDriverCallback in the order driver id, plate, driver index,
     * account index.
     */
    @Bindable
    protected Integer mDriverIndex;

    @Bindable
    protected Integer mAccountIndex;

    @Bindable
    protected String mCarPlate;

    @Bindable
    protected String mDriverID;

    @Bindable
    protected DriverAdapter mDriverAdapter;

    /**
     * _localFieldCount is how many observed fields the base class tracks; the Impl passes 1. The
     * view arguments arrive already cast from the mapped bindings array, in this parameter order.
     */
    protected ItemProfileCardCarItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout carDataHolder, ImageView carImgBottomLine,
            ConstraintLayout cardCar, ConstraintLayout cardDrivers,
            ImageView driverImgBottomLine, ImageView imgAddDriver, LoadableImage imgCar,
            ImageView imgCarData, ImageView imgDeleteCar, ImageView imgDriverData,
            ProgressBar prgBusy, TextView txtCalModel, TextView txtCarData, TextView txtCarPlate,
            TextView txtDriverData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carDataHolder = carDataHolder;
        this.carImgBottomLine = carImgBottomLine;
        this.cardCar = cardCar;
        this.cardDrivers = cardDrivers;
        this.driverImgBottomLine = driverImgBottomLine;
        this.imgAddDriver = imgAddDriver;
        this.imgCar = imgCar;
        this.imgCarData = imgCarData;
        this.imgDeleteCar = imgDeleteCar;
        this.imgDriverData = imgDriverData;
        this.prgBusy = prgBusy;
        this.txtCalModel = txtCalModel;
        this.txtCarData = txtCarData;
        this.txtCarPlate = txtCarPlate;
        this.txtDriverData = txtDriverData;
    }

    /**
     * Setters are abstract so the subclass can mark the value dirty and schedule a rebind.
     * getIndex returns whatever was last stored, or null before any call.
     */
    public abstract void setIndex(@Nullable Integer Index);

    @Nullable
    public ProfileAccount getAccount() {
        return mAccount;
    }

    public abstract void setAccount(@Nullable ProfileAccount Account);

    @Nullable
    public ImporterLoginResponseModel getLoginData() {
        return mLoginData;
    }

    public abstract void setLoginData(@Nullable ImporterLoginResponseModel LoginData);

    @Nullable
    public ProfileAccountAdapter.ProfileAccountCallBack getProfileCallback() {
        return mProfileCallback;
    }

    public abstract void setProfileCallback(@Nullable ProfileAccountAdapter.ProfileAccountCallBack ProfileCallback);

    @Nullable
    public ItemProfileCardCarItemBinding getDataBinding() {
        return mDataBinding;
    }

    public abstract void setDataBinding(@Nullable ItemProfileCardCarItemBinding DataBinding);

    @Nullable
    public Integer getIndex() {
        return mIndex;
    }

    @Nullable
    public DriverAdapter.DriverCallBack getDriverCallback() {
        return mDriverCallback;
    }

    @Nullable
    public Integer getDriverIndex() {
        return mDriverIndex;
    }

    @Nullable
    public Integer getAccountIndex() {
        return mAccountIndex;
    }

    @Nullable
    public String getCarPlate() {
        return mCarPlate;
    }

    @Nullable
    public String getDriverID() {
        return mDriverID;
    }

    @Nullable
    public DriverAdapter getDriverAdapter() {
        return mDriverAdapter;
    }

    public abstract void setDriverAdapter(@Nullable DriverAdapter DriverAdapter);

    public abstract void setDriverIndex(@Nullable Integer DriverIndex);

    public abstract void setCarPlate(@Nullable String CarPlate);

    public abstract void setDriverCallback(@Nullable DriverAdapter.DriverCallBack DriverCallback);

    public abstract void setAccountIndex(@Nullable Integer AccountIndex);

    public abstract void setDriverID(@Nullable String DriverID);

    /**
     * Uses the default binding component. With attachToRoot false, root supplies only layout
     * params, and the caller adds the view itself.
     */
    @NonNull
    public static ItemProfileCardCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this class's layout id so that the base inflater builds the matching binding. The
     * result is cast back to this abstract type.
     */
    @NonNull
    @Deprecated
    public static ItemProfileCardCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemProfileCardCarItemBinding)ViewDataBinding.<ItemProfileCardCarItemBinding>inflateInternal(inflater, R.layout.item_profile_card_car_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and the caller must add it.
     */
    @NonNull
    public static ItemProfileCardCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProfileCardCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the layout's root params are not resolved
        // against any parent.
        return (ItemProfileCardCarItemBinding)ViewDataBinding.<ItemProfileCardCarItemBinding>inflateInternal(inflater, R.layout.item_profile_card_car_item, null, false, component);
    }

    /**
     * For a view already inflated from item_profile_card_car_item, for example a recycled row,
     * rather than building new views.
     */
    public static ItemProfileCardCarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProfileCardCarItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind checks the view against this layout id before returning its binding.
        return (ItemProfileCardCarItemBinding)bind(component, view, R.layout.item_profile_card_car_item);
    }
}
