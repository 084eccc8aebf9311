/*
 * Declares the binding for the driver-list item layout. It holds four views and nine bindable
 * values, exposes a getter for each value, and leaves every setter to a subclass. All the static
 * inflate and bind overloads resolve to R.layout.item_profile_driver_list_details through the
 * library's inflateInternal or bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DriverAdapter;
import com.evlavo.toyotaapp2.models.ProfileAccount;

public abstract class ItemProfileDriverListDetailsBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they refer to the same
   * views for the binding's whole life.
   */
  @NonNull
  public final ImageView imgAddDriver;

  @NonNull
  public final ImageView imgBottomLine;

  @NonNull
  public final ImageView imgCarData;

  @NonNull
  public final TextView txtCarData;

  /**
   * Bindable fields are protected so subclass setters can write them. Each getter returns the
   * current value, which is null until set.
   */
  @Bindable
  protected ProfileAccount mAccount;

  /**
   * Holds a binding of this same class.
   */
  @Bindable
  protected ItemProfileDriverListDetailsBinding mDataBinding;

  @Bindable
  protected Integer mIndex;

  /**
   * In ItemProfileDriverListDetailsBindingImpl, a tap on imgAddDriver calls this callback's
   * onClicked with mDriverID, mCarPlate, mDriverIndex and mAccountIndex, read at the moment of the
   * tap.
   */
  @Bindable
  protected DriverAdapter.DriverCallBack mCallback;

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
   * _localFieldCount tells the base class how many observed fields to track. The views arrive
   * already cast by the subclass, which picks them from the mapped array.
   */
  protected ItemProfileDriverListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAddDriver, ImageView imgBottomLine, ImageView imgCarData,
      TextView txtCarData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddDriver = imgAddDriver;
    this.imgBottomLine = imgBottomLine;
    this.imgCarData = imgCarData;
    this.txtCarData = txtCarData;
  }

  @Nullable
  public ProfileAccount getAccount() {
    return mAccount;
  }

  @Nullable
  public ItemProfileDriverListDetailsBinding getDataBinding() {
    return mDataBinding;
  }

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  @Nullable
  public DriverAdapter.DriverCallBack getCallback() {
    return mCallback;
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

  /**
   * The setters are abstract, so each subclass decides whether a new value marks the binding dirty
   * and requests a rebind.
   */
  public abstract void setAccount(@Nullable ProfileAccount account);

  public abstract void setDataBinding(@Nullable ItemProfileDriverListDetailsBinding dataBinding);

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setCallback(@Nullable DriverAdapter.DriverCallBack callback);

  public abstract void setDriverIndex(@Nullable Integer driverIndex);

  public abstract void setAccountIndex(@Nullable Integer accountIndex);

  public abstract void setCarPlate(@Nullable String carPlate);

  public abstract void setDriverID(@Nullable String driverID);

  public abstract void setDriverAdapter(@Nullable DriverAdapter driverAdapter);

  @NonNull
  public static ItemProfileDriverListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileDriverListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProfileDriverListDetailsBinding>inflateInternal(inflater, R.layout.item_profile_driver_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileDriverListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileDriverListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated standalone and attached nowhere.
    return ViewDataBinding.<ItemProfileDriverListDetailsBinding>inflateInternal(inflater, R.layout.item_profile_driver_list_details, null, false, component);
  }

  public static ItemProfileDriverListDetailsBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileDriverListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (ItemProfileDriverListDetailsBinding)bind(component, view, R.layout.item_profile_driver_list_details);
  }
}
