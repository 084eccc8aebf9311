/*
 * Declares the typed view fields and the bindable variables of the parking-map layout, along with
 * static factories that inflate or bind it. A subclass supplies the views to the constructor and
 * implements setCarData and setListener; the getters return the protected fields that those
 * setters write. Every inflate overload ends in inflateInternal with
 * R.layout.main_fragment_menu_map. Both bind overloads pass the same layout id to
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.VehicleModel;

/**
 * Binding for main_fragment_menu_map: the parking map preview with its open-full-map and
 * walk-to-car labels.
 */
public abstract class MainFragmentMenuMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView parkingMap;

  @NonNull
  public final TextView txtLabelNavigateToCar;

  @NonNull
  public final TextView txtOpenFullMap;

  @NonNull
  public final View txtOpenFullMapBackGround;

  /**
   * Written by the subclass's setCarData. It is null until set, and getCarData returns it
   * unchanged.
   */
  @Bindable
  protected VehicleModel mCarData;

  /**
   * The single listener shared by every clickable view of the layout, as assigned by the subclass.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * is stored once in a final field, so the views never change after construction.
   */
  protected MainFragmentMenuMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView parkingMap, TextView txtLabelNavigateToCar, TextView txtOpenFullMap,
      View txtOpenFullMapBackGround) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parkingMap = parkingMap;
    this.txtLabelNavigateToCar = txtLabelNavigateToCar;
    this.txtOpenFullMap = txtOpenFullMap;
    this.txtOpenFullMapBackGround = txtOpenFullMapBackGround;
  }

  public abstract void setCarData(@Nullable VehicleModel carData);

  @Nullable
  public VehicleModel getCarData() {
    return mCarData;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static MainFragmentMenuMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one; the overload it delegates to is
    // marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMenuMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMenuMapBinding>inflateInternal(inflater, R.layout.main_fragment_menu_map, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMenuMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMenuMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree unattached, so the caller must
    // add getRoot() to a parent itself.
    return ViewDataBinding.<MainFragmentMenuMapBinding>inflateInternal(inflater, R.layout.main_fragment_menu_map, null, false, component);
  }

  public static MainFragmentMenuMapBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMenuMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of main_fragment_menu_map; a root from another layout
    // yields a different binding type.
    return (MainFragmentMenuMapBinding)bind(component, view, R.layout.main_fragment_menu_map);
  }
}
