/*
 * Holds typed references to the sixteen views of the main_fragment_menu_location_options layout:
 * three RelativeLayout holders, nine ImageViews for icons, arrows and separator lines, and four
 * TextViews. It also declares one bindable View.OnClickListener, with an abstract setter for the
 * concrete subclass and a getter that returns the stored field. Every view field is final and set
 * once in the constructor. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, and the non-deprecated forms fill in DataBindingUtil's default component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public abstract class MainFragmentMenuLocationOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ToyotaHolder;

  @NonNull
  public final RelativeLayout gasStationHolder;

  @NonNull
  public final ImageView imgGasStaions;

  @NonNull
  public final ImageView imgGasStationArrow;

  @NonNull
  public final ImageView imgLocationOptTitleLine;

  @NonNull
  public final ImageView imgParking;

  @NonNull
  public final ImageView imgParkingArrow;

  @NonNull
  public final ImageView imgParkingLine;

  @NonNull
  public final ImageView imgToyota;

  @NonNull
  public final ImageView imgToyotaArrow;

  @NonNull
  public final ImageView imgToyotaLine;

  @NonNull
  public final RelativeLayout parkingHolder;

  @NonNull
  public final TextView txtLocationOptParking;

  @NonNull
  public final TextView txtLocationOptTitle;

  @NonNull
  public final TextView txtToyotaOptGasStation;

  @NonNull
  public final TextView txtToyotaOptParking;

  /**
   * Only stored here; which views receive the listener is up to the subclass that implements
   * setListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The sixteen views arrive in ASCII order of field name. The capitalised first field leads
   * because uppercase letters sort before lowercase, and imgGasStaions precedes imgGasStationArrow
   * because 'i' sorts before 't'.
   */
  protected MainFragmentMenuLocationOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout ToyotaHolder, RelativeLayout gasStationHolder,
      ImageView imgGasStaions, ImageView imgGasStationArrow, ImageView imgLocationOptTitleLine,
      ImageView imgParking, ImageView imgParkingArrow, ImageView imgParkingLine, ImageView imgToyota,
      ImageView imgToyotaArrow, ImageView imgToyotaLine, RelativeLayout parkingHolder,
      TextView txtLocationOptParking, TextView txtLocationOptTitle,
      TextView txtToyotaOptGasStation, TextView txtToyotaOptParking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ToyotaHolder = ToyotaHolder;
    this.gasStationHolder = gasStationHolder;
    this.imgGasStaions = imgGasStaions;
    this.imgGasStationArrow = imgGasStationArrow;
    this.imgLocationOptTitleLine = imgLocationOptTitleLine;
    this.imgParking = imgParking;
    this.imgParkingArrow = imgParkingArrow;
    this.imgParkingLine = imgParkingLine;
    this.imgToyota = imgToyota;
    this.imgToyotaArrow = imgToyotaArrow;
    this.imgToyotaLine = imgToyotaLine;
    this.parkingHolder = parkingHolder;
    this.txtLocationOptParking = txtLocationOptParking;
    this.txtLocationOptTitle = txtLocationOptTitle;
    this.txtToyotaOptGasStation = txtToyotaOptGasStation;
    this.txtToyotaOptParking = txtToyotaOptParking;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static MainFragmentMenuLocationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MainFragmentMenuLocationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_fragment_menu_location_options and returns its binding typed as this
    // class.
    return ViewDataBinding.<MainFragmentMenuLocationOptionsBinding>inflateInternal(inflater, R.layout.main_fragment_menu_location_options, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMenuLocationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MainFragmentMenuLocationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent-derived layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<MainFragmentMenuLocationOptionsBinding>inflateInternal(inflater, R.layout.main_fragment_menu_location_options, null, false, component);
  }

  public static MainFragmentMenuLocationOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MainFragmentMenuLocationOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a main_fragment_menu_location_options layout.
    return (MainFragmentMenuLocationOptionsBinding)bind(component, view, R.layout.main_fragment_menu_location_options);
  }
}
