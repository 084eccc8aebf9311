/*
 * Declares the views and bound values for one profile car row built from layout
 * item_profile_car_details. It holds nine view references, including a LoadableImage, a
 * ProgressBar and a LinearLayout. It also holds five bound values: an account, a binding of this
 * same type, login data, an index and a callback. The setters are abstract, and the concrete
 * binding decides what each one refreshes, while the getters return the stored fields directly.
 * The static inflate and bind factories create or wrap the row by passing
 * R.layout.item_profile_car_details to ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter;
import com.evlavo.toyotaapp2.customs.LoadableImage;
import com.evlavo.toyotaapp2.models.ProfileAccount;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class ItemProfileCarDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carDataHolder;

  @NonNull
  public final ImageView imgBottomLine;

  @NonNull
  public final LoadableImage imgCar;

  @NonNull
  public final ImageView imgDeleteCar;

  @NonNull
  public final ImageView imgDriverData;

  @NonNull
  public final ProgressBar prgBusy;

  @NonNull
  public final TextView txtCalModel;

  @NonNull
  public final TextView txtCarPlate;

  @NonNull
  public final TextView txtDriverData;

  @Bindable
  protected ProfileAccount mAccount;

  /**
   * Holds a binding of this same row type as a bound value. The concrete setter stores it without
   * marking anything dirty.
   */
  @Bindable
  protected ItemProfileCarDetailsBinding mDataBinding;

  @Bindable
  protected ImporterLoginResponseModel mLoginData;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected ProfileAccountAdapter.ProfileAccountCallBack mCallback;

  /**
   * The subclass passes in views already located in its binding array, and this parameter order is
   * the order its constructor must follow.
   */
  protected ItemProfileCarDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout carDataHolder, ImageView imgBottomLine,
      LoadableImage imgCar, ImageView imgDeleteCar, ImageView imgDriverData, ProgressBar prgBusy,
      TextView txtCalModel, TextView txtCarPlate, TextView txtDriverData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carDataHolder = carDataHolder;
    this.imgBottomLine = imgBottomLine;
    this.imgCar = imgCar;
    this.imgDeleteCar = imgDeleteCar;
    this.imgDriverData = imgDriverData;
    this.prgBusy = prgBusy;
    this.txtCalModel = txtCalModel;
    this.txtCarPlate = txtCarPlate;
    this.txtDriverData = txtDriverData;
  }

  /**
   * The concrete binding overrides each abstract setter, and what gets redrawn differs by value: a
   * new account reloads the car image and plate, while new login data redraws only the model text.
   */
  public abstract void setAccount(@Nullable ProfileAccount Account);

  @Nullable
  public ProfileAccount getAccount() {
    return mAccount;
  }

  public abstract void setDataBinding(@Nullable ItemProfileCarDetailsBinding DataBinding);

  @Nullable
  public ItemProfileCarDetailsBinding getDataBinding() {
    return mDataBinding;
  }

  public abstract void setLoginData(@Nullable ImporterLoginResponseModel LoginData);

  @Nullable
  public ImporterLoginResponseModel getLoginData() {
    return mLoginData;
  }

  public abstract void setIndex(@Nullable Integer Index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setCallback(@Nullable ProfileAccountAdapter.ProfileAccountCallBack Callback);

  @Nullable
  public ProfileAccountAdapter.ProfileAccountCallBack getCallback() {
    return mCallback;
  }

  /**
   * Uses the default component. The row is added to root only when attachToRoot is true; otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static ItemProfileCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCarDetailsBinding>inflateInternal(inflater, R.layout.item_profile_car_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row's root gets no parent layout params until it is attached
   * elsewhere.
   */
  @NonNull
  public static ItemProfileCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProfileCarDetailsBinding>inflateInternal(inflater, R.layout.item_profile_car_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, and the cast relies on that view coming from
   * item_profile_car_details.
   */
  public static ItemProfileCarDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileCarDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileCarDetailsBinding)bind(component, view, R.layout.item_profile_car_details);
  }
}
