/*
 * Holds typed references to the views of the item_profile_driver_details layout, along with the
 * account, self-binding and index variables bound into it. Instances come from the static inflate
 * and bind factories, which pass the layout id to the data binding library. The concrete subclass
 * they return implements the setters, while the getters here return the stored fields, which are
 * null until set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.ProfileAccount;

/**
 * Abstract so that a layout-specific subclass can supply the setters along with its own refresh
 * logic.
 */
public abstract class ItemProfileDriverDetailsBinding extends ViewDataBinding {
  /**
   * View references are final, non-null, and assigned once in the constructor.
   */
  @NonNull
  public final Space frame;

  @NonNull
  public final ImageView imgAddDriver;

  @NonNull
  public final ImageView imgBottomLine;

  @NonNull
  public final ImageView imgDriverData;

  @NonNull
  public final TextView txtCarData;

  @Bindable
  protected ProfileAccount mAccount;

  /**
   * Holds a binding of this same class as a layout variable; nothing in this class ties it to this
   * instance.
   */
  @Bindable
  protected ItemProfileDriverDetailsBinding mDataBinding;

  @Bindable
  protected Integer mIndex;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order.
   */
  protected ItemProfileDriverDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space frame, ImageView imgAddDriver, ImageView imgBottomLine,
      ImageView imgDriverData, TextView txtCarData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.imgAddDriver = imgAddDriver;
    this.imgBottomLine = imgBottomLine;
    this.imgDriverData = imgDriverData;
    this.txtCarData = txtCarData;
  }

  /**
   * The subclass stores the account and decides when the views refresh.
   */
  public abstract void setAccount(@Nullable ProfileAccount account);

  @Nullable
  public ProfileAccount getAccount() {
    return mAccount;
  }

  public abstract void setDataBinding(@Nullable ItemProfileDriverDetailsBinding dataBinding);

  @Nullable
  public ItemProfileDriverDetailsBinding getDataBinding() {
    return mDataBinding;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is also added
   * to root.
   */
  @NonNull
  public static ItemProfileDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileDriverDetailsBinding>inflateInternal(inflater, R.layout.item_profile_driver_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileDriverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileDriverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent, which the caller must
    // place itself.
    return ViewDataBinding.<ItemProfileDriverDetailsBinding>inflateInternal(inflater, R.layout.item_profile_driver_details, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ItemProfileDriverDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileDriverDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_profile_driver_details.
    return (ItemProfileDriverDetailsBinding)bind(component, view, R.layout.item_profile_driver_details);
  }
}
