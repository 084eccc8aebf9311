/*
 * Declares the typed handle for fragment_full_map: an exit ImageView and a MapView, plus three
 * bindable values (click listener, user type, VehicleModel car data). Each value has a getter, and
 * setting it is left to the subclass through abstract setters. Static inflate and bind methods
 * create or attach the layout and cast the ViewDataBinding result to this type.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.VehicleModel;

public abstract class FragmentFullMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitBtn;

  /**
   * MapView needs its lifecycle calls forwarded from its host. Nothing in this class forwards
   * them, so whoever holds the binding has to.
   */
  @NonNull
  public final MapView parkingMap;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * A boxed Integer, so null means no user type has been set yet.
   */
  @Bindable
  protected Integer mUserType;

  @Bindable
  protected VehicleModel mCarData;

  /**
   * Only the two views that have a field are passed up; the subclass keeps the root RelativeLayout
   * itself.
   */
  protected FragmentFullMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exitBtn, MapView parkingMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitBtn = exitBtn;
    this.parkingMap = parkingMap;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public Integer getUserType() {
    return mUserType;
  }

  public abstract void setUserType(@Nullable Integer userType);

  @Nullable
  public VehicleModel getCarData() {
    return mCarData;
  }

  public abstract void setCarData(@Nullable VehicleModel carData);

  @NonNull
  public static FragmentFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullMapBinding>inflateInternal(inflater, R.layout.fragment_full_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFullMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the caller must place the returned root view.
    return ViewDataBinding.<FragmentFullMapBinding>inflateInternal(inflater, R.layout.fragment_full_map, null, false, component);
  }

  public static FragmentFullMapBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_full_map, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFullMapBinding)bind(component, view, R.layout.fragment_full_map);
  }
}
