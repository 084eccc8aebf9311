/*
 * Declares the views and bindable values for R.layout.item_driver. A delete icon and two text
 * views are held as final fields. There are also seven bindable fields: a binding of this same
 * type, a DriverAdapter.DriverCallBack, two Integer indexes, a DriversModel and two Strings, each
 * with an abstract setter and a getter that returns the stored field. The static inflate and bind
 * overloads build a binding or attach one to an existing view. Those without a component use
 * DataBindingUtil.getDefaultComponent(), and all reach ViewDataBinding.inflateInternal or bind
 * with the item_driver layout id.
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
import com.evlavo.toyotaapp2.models.DriversModel;

public abstract class ItemDriverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteDriver;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView txtPhone;

  /**
   * Its type is this class itself, so a row binding can hold a reference to a binding of the same
   * layout.
   */
  @Bindable
  protected ItemDriverBinding mDataBinding;

  @Bindable
  protected DriverAdapter.DriverCallBack mCallback;

  @Bindable
  protected Integer mDriverIndex;

  @Bindable
  protected Integer mAccountIndex;

  @Bindable
  protected DriversModel mDriverData;

  @Bindable
  protected String mDriverID;

  @Bindable
  protected String mCarPlate;

  /**
   * Stores the three views after the superclass records the component, the root view and the
   * observed field count.
   */
  protected ItemDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteDriver, TextView driverName, TextView txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDriver = deleteDriver;
    this.driverName = driverName;
    this.txtPhone = txtPhone;
  }

  /**
   * Each setter is abstract; the subclass decides how the value marks views for refresh, while the
   * getters below read the fields directly.
   */
  public abstract void setDataBinding(@Nullable ItemDriverBinding DataBinding);

  @Nullable
  public ItemDriverBinding getDataBinding() {
    return mDataBinding;
  }

  public abstract void setCallback(@Nullable DriverAdapter.DriverCallBack Callback);

  @Nullable
  public DriverAdapter.DriverCallBack getCallback() {
    return mCallback;
  }

  /**
   * The index is a boxed Integer, so an unset index reads as null rather than 0, and callers that
   * unbox it must handle null.
   */
  public abstract void setDriverIndex(@Nullable Integer driverIndex);

  @Nullable
  public Integer getDriverIndex() {
    return mDriverIndex;
  }

  /**
   * A second index kept apart from driverIndex; it is also nullable and starts as null.
   */
  public abstract void setAccountIndex(@Nullable Integer accountIndex);

  @Nullable
  public Integer getAccountIndex() {
    return mAccountIndex;
  }

  /**
   * Holds the row's DriversModel; until it is set, getDriverData returns null.
   */
  public abstract void setDriverData(@Nullable DriversModel driverData);

  @Nullable
  public DriversModel getDriverData() {
    return mDriverData;
  }

  /**
   * The driver id and the car plate are nullable Strings with no format check at this level.
   */
  public abstract void setDriverID(@Nullable String driverID);

  @Nullable
  public String getDriverID() {
    return mDriverID;
  }

  public abstract void setCarPlate(@Nullable String carPlate);

  @Nullable
  public String getCarPlate() {
    return mCarPlate;
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it matches calling the four-argument overload
    // directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDriverBinding>inflateInternal(inflater, R.layout.item_driver, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ItemDriverBinding>inflateInternal(inflater, R.layout.item_driver, null, false, component);
  }

  public static ItemDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for a view already inflated from item_driver and casts it to this type.
    return (ItemDriverBinding)bind(component, view, R.layout.item_driver);
  }
}
