/*
 * Declares the typed binding for the fragment_my_toyota layout. It holds a final reference to each
 * named view in that layout. It also holds three bindable variables, the account, the car data and
 * a click listener, which a concrete subclass pushes into the views. Callers get an instance
 * through the static inflate or bind factories, which pass the layout id to ViewDataBinding and
 * cast the result to this type. FragmentMyToyotaBindingImpl in this package is that subclass. The
 * view fields are fixed at construction, while the variables change only through the abstract
 * setters and are read back through the getters.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.LoadableImage;
import com.evlavo.toyotaapp2.customs.MessagesActionBar;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

/**
 * Every public view field is final and non-null, so it is filled once by the constructor and
 * cannot be swapped later; a different view set needs a new binding.
 */
public abstract class FragmentMyToyotaBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  /**
   * imgCar is the custom LoadableImage type, not a plain ImageView, because the implementation
   * passes it with the account to LoadableImage.loadImage.
   */
  @NonNull
  public final LoadableImage imgCar;

  @NonNull
  public final ImageView imgFirstRide;

  @NonNull
  public final ImageView imgFrontPressure;

  @NonNull
  public final ImageView imgGasType;

  @NonNull
  public final ImageView imgKmGauge;

  @NonNull
  public final ImageView imgNextCar;

  @NonNull
  public final ImageView imgPrevCar;

  @NonNull
  public final ImageView imgRearPressure;

  @NonNull
  public final ImageView imgTreatment;

  @NonNull
  public final ImageView imgbackGroundFiller;

  @NonNull
  public final MessagesActionBar messagesActionBar;

  @NonNull
  public final ImageView optionMenu;

  @NonNull
  public final NestedScrollView scrollHolder;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtCarBook;

  @NonNull
  public final TextView txtFirstRideLabel;

  @NonNull
  public final TextView txtFrontPressureLabel;

  @NonNull
  public final TextView txtGasTypeLabel;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtIndicatorLight;

  @NonNull
  public final TextView txtKmGaugeLabel;

  @NonNull
  public final TextView txtModelName;

  @NonNull
  public final TextView txtPlate;

  @NonNull
  public final TextView txtRearPressureLabel;

  @NonNull
  public final TextView txtRecall;

  @NonNull
  public final TextView txtSafety;

  @NonNull
  public final TextView txtTreatmentLabel;

  /**
   * These three fields hold the current variable values and start as null. Assigning them directly
   * skips the dirty bit the implementation's setters raise, so the views would not refresh.
   */
  @Bindable
  protected AccountModel mAccount;

  @Bindable
  protected ImporterLoginResponseModel mCarData;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive already located and cast, in this fixed parameter order. Several arguments
   * share a type, so a swapped order still compiles but wires the wrong view. _localFieldCount
   * goes to ViewDataBinding unchanged, and the implementation passes 0.
   */
  protected FragmentMyToyotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomNavSpacer, Guideline endGuideline, LoadableImage imgCar, ImageView imgFirstRide,
      ImageView imgFrontPressure, ImageView imgGasType, ImageView imgKmGauge, ImageView imgNextCar,
      ImageView imgPrevCar, ImageView imgRearPressure, ImageView imgTreatment,
      ImageView imgbackGroundFiller, MessagesActionBar messagesActionBar, ImageView optionMenu,
      NestedScrollView scrollHolder, Guideline startGuideline, Guideline topGuideline,
      CardView topHolder, TextView txtCarBook, TextView txtFirstRideLabel,
      TextView txtFrontPressureLabel, TextView txtGasTypeLabel, TextView txtHistory,
      TextView txtIndicatorLight, TextView txtKmGaugeLabel, TextView txtModelName, TextView txtPlate,
      TextView txtRearPressureLabel, TextView txtRecall, TextView txtSafety,
      TextView txtTreatmentLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.imgCar = imgCar;
    this.imgFirstRide = imgFirstRide;
    this.imgFrontPressure = imgFrontPressure;
    this.imgGasType = imgGasType;
    this.imgKmGauge = imgKmGauge;
    this.imgNextCar = imgNextCar;
    this.imgPrevCar = imgPrevCar;
    this.imgRearPressure = imgRearPressure;
    this.imgTreatment = imgTreatment;
    this.imgbackGroundFiller = imgbackGroundFiller;
    this.messagesActionBar = messagesActionBar;
    this.optionMenu = optionMenu;
    this.scrollHolder = scrollHolder;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.topHolder = topHolder;
    this.txtCarBook = txtCarBook;
    this.txtFirstRideLabel = txtFirstRideLabel;
    this.txtFrontPressureLabel = txtFrontPressureLabel;
    this.txtGasTypeLabel = txtGasTypeLabel;
    this.txtHistory = txtHistory;
    this.txtIndicatorLight = txtIndicatorLight;
    this.txtKmGaugeLabel = txtKmGaugeLabel;
    this.txtModelName = txtModelName;
    this.txtPlate = txtPlate;
    this.txtRearPressureLabel = txtRearPressureLabel;
    this.txtRecall = txtRecall;
    this.txtSafety = txtSafety;
    this.txtTreatmentLabel = txtTreatmentLabel;
  }

  /**
   * Each getter returns the value last given to the matching setter, or null if that setter has
   * not run yet.
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public AccountModel getAccount() {
    return mAccount;
  }

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind, so views change
   * on a later binding pass rather than inside this call.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  public abstract void setAccount(@Nullable AccountModel account);

  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  /**
   * Inflates under root and attaches there only when attachToRoot is true, using the default
   * binding component.
   */
  @NonNull
  public static FragmentMyToyotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyToyotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers never supply it and the returned binding's view
    // fields match fragment_my_toyota.
    return ViewDataBinding.<FragmentMyToyotaBinding>inflateInternal(inflater, R.layout.fragment_my_toyota, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyToyotaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyToyotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater does not resolve the XML root's
    // layout parameters against any parent.
    return ViewDataBinding.<FragmentMyToyotaBinding>inflateInternal(inflater, R.layout.fragment_my_toyota, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_toyota, using the default component.
   */
  public static FragmentMyToyotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyToyotaBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the layout id so it can build the matching binding, and the
    // result is cast to this type.
    return (FragmentMyToyotaBinding)bind(component, view, R.layout.fragment_my_toyota);
  }
}
