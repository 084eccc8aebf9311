/*
 * Holds typed references to the views of the item_profile_card_driver_item layout, together with
 * the bindable variables that fill them: account, login data, two callbacks, several indexes,
 * plate, driver id and driver adapter. Callers get an instance through the static inflate or bind
 * factories. Those factories pass the layout id to the data binding library, and the concrete
 * subclass it returns supplies the abstract setters. Each setter stores its value in the matching
 * protected field, and the getters here read those fields back, so a getter returns null until its
 * setter has run.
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

/**
 * Abstract so that a layout-specific subclass can implement the setters with its own change
 * tracking; that subclass passes every view in through the constructor.
 */
public abstract class ItemProfileCardDriverItemBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, so they stay the same objects for
   * the life of the binding and are marked non-null.
   */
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
   * Bindable variables start as null and change only through the abstract setters; the getters
   * below return them unchanged.
   */
  @Bindable
  protected ProfileAccount mAccount;

  @Bindable
  protected ImporterLoginResponseModel mLoginData;

  @Bindable
  protected ProfileAccountAdapter.ProfileAccountCallBack mProfileCallback;

  /**
   * Holds a binding of this same class as an ordinary layout variable; nothing in this class ties
   * it to this instance.
   */
  @Bindable
  protected ItemProfileCardDriverItemBinding mDataBinding;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected DriverAdapter.DriverCallBack mDriverCallback;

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
   * _localFieldCount tells the base class how many observable fields this binding tracks. The
   * views are assigned by position, so a subclass must pass them in exactly this order.
   */
  protected ItemProfileCardDriverItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout carDataHolder, ImageView carImgBottomLine,
      ConstraintLayout cardCar, ConstraintLayout cardDrivers, ImageView driverImgBottomLine,
      ImageView imgAddDriver, LoadableImage imgCar, ImageView imgCarData, ImageView imgDeleteCar,
      ImageView imgDriverData, ProgressBar prgBusy, TextView txtCalModel, TextView txtCarData,
      TextView txtCarPlate, TextView txtDriverData) {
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
   * The subclass stores the value and decides whether, and when, the views are refreshed.
   */
  public abstract void setAccount(@Nullable ProfileAccount account);

  @Nullable
  public ProfileAccount getAccount() {
    return mAccount;
  }

  public abstract void setLoginData(@Nullable ImporterLoginResponseModel loginData);

  @Nullable
  public ImporterLoginResponseModel getLoginData() {
    return mLoginData;
  }

  public abstract void setProfileCallback(
      @Nullable ProfileAccountAdapter.ProfileAccountCallBack profileCallback);

  @Nullable
  public ProfileAccountAdapter.ProfileAccountCallBack getProfileCallback() {
    return mProfileCallback;
  }

  public abstract void setDataBinding(
      @Nullable ItemProfileCardDriverItemBinding dataBinding);

  @Nullable
  public ItemProfileCardDriverItemBinding getDataBinding() {
    return mDataBinding;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setDriverCallback(
      @Nullable DriverAdapter.DriverCallBack driverCallback);

  @Nullable
  public DriverAdapter.DriverCallBack getDriverCallback() {
    return mDriverCallback;
  }

  public abstract void setDriverIndex(@Nullable Integer driverIndex);

  @Nullable
  public Integer getDriverIndex() {
    return mDriverIndex;
  }

  public abstract void setAccountIndex(@Nullable Integer accountIndex);

  @Nullable
  public Integer getAccountIndex() {
    return mAccountIndex;
  }

  public abstract void setCarPlate(@Nullable String carPlate);

  @Nullable
  public String getCarPlate() {
    return mCarPlate;
  }

  public abstract void setDriverID(@Nullable String driverID);

  @Nullable
  public String getDriverID() {
    return mDriverID;
  }

  public abstract void setDriverAdapter(@Nullable DriverAdapter driverAdapter);

  @Nullable
  public DriverAdapter getDriverAdapter() {
    return mDriverAdapter;
  }

  /**
   * Uses the default binding component set on DataBindingUtil; when attachToRoot is true the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemProfileCardDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileCardDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_profile_card_driver_item and returns the binding that
    // the data binding library creates for it, typed as this class.
    return ViewDataBinding.<ItemProfileCardDriverItemBinding>inflateInternal(inflater, R.layout.item_profile_card_driver_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileCardDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileCardDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent, which the caller must add
    // to a container itself.
    return ViewDataBinding.<ItemProfileCardDriverItemBinding>inflateInternal(inflater, R.layout.item_profile_card_driver_item, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ItemProfileCardDriverItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCardDriverItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from item_profile_card_driver_item, because the
    // base bind looks up the binding by that layout id.
    return (ItemProfileCardDriverItemBinding)bind(component, view, R.layout.item_profile_card_driver_item);
  }
}
