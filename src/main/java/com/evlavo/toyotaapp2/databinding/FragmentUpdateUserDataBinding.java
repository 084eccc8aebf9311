/*
 * Gives typed access to the views of the fragment_update_user_data layout and holds two bindable
 * variables, mCarData and mListener. Each view with an id gets one final field. The setters for
 * the two variables are abstract, and the getters read protected fields that only the subclass
 * writes. Callers get an instance from inflate, which inflates the layout first, or from bind,
 * which wraps a view already inflated from that layout; the subclass then passes each located view
 * to the constructor below. Values given to setCarData and setListener reach the views on the
 * subclass's next rebind, not at the moment of the call.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class FragmentUpdateUserDataBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Space bottomSpacer;

  /**
   * Located by id only: no binding in the subclass writes to this calendar, so any change to it is
   * left to code that holds this field.
   */
  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final ToyotaInputField carTypeInput;

  @NonNull
  public final ToyotaInputField cityInput;

  @NonNull
  public final ToyotaInputField emailInput;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ToyotaInputField firstNameInput;

  @NonNull
  public final ToyotaInputField houseNumberInput;

  /**
   * The subclass gives this input the shared click listener and fills it through updateFieldByTag,
   * using its InsuranceRenewal tag.
   */
  @NonNull
  public final ToyotaInputField insuranceRenewalInput;

  @NonNull
  public final ToyotaInputField lastNameInput;

  /**
   * Gets the shared click listener and setRequiredIfMain, but it is never passed to
   * updateFieldByTag, so carData does not fill its value.
   */
  @NonNull
  public final ToyotaInputField myAgencyInput;

  /**
   * The only input whose adapter data is set, from the ownership_history_name string, and only on
   * a pass that follows invalidateAll.
   */
  @NonNull
  public final ToyotaInputField ownershipInput;

  @NonNull
  public final NestedScrollView scrollHolder;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ToyotaInputField streetInput;

  @NonNull
  public final CardView topHolder;

  /**
   * Shares the single click listener with two inputs, and gets an elevation of 15 on the first
   * pass.
   */
  @NonNull
  public final TextView txtNext;

  /**
   * Stays null until setCarData runs; a rebind before that passes null to every field helper.
   */
  @Bindable
  protected ImporterLoginResponseModel mCarData;

  /**
   * One listener is attached to three views, so it has to use the clicked view it receives to tell
   * them apart.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the views that the subclass found in its slot array. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected FragmentUpdateUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Space bottomNavSpacer, Space bottomSpacer,
      CalendarView calenderView, ToyotaInputField carTypeInput, ToyotaInputField cityInput,
      ToyotaInputField emailInput, Guideline endGuideline, ToyotaInputField firstNameInput,
      ToyotaInputField houseNumberInput, ToyotaInputField insuranceRenewalInput,
      ToyotaInputField lastNameInput, ToyotaInputField myAgencyInput,
      ToyotaInputField ownershipInput, NestedScrollView scrollHolder, Guideline startGuideline,
      ToyotaInputField streetInput, CardView topHolder, TextView txtNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.bottomSpacer = bottomSpacer;
    this.calenderView = calenderView;
    this.carTypeInput = carTypeInput;
    this.cityInput = cityInput;
    this.emailInput = emailInput;
    this.endGuideline = endGuideline;
    this.firstNameInput = firstNameInput;
    this.houseNumberInput = houseNumberInput;
    this.insuranceRenewalInput = insuranceRenewalInput;
    this.lastNameInput = lastNameInput;
    this.myAgencyInput = myAgencyInput;
    this.ownershipInput = ownershipInput;
    this.scrollHolder = scrollHolder;
    this.startGuideline = startGuideline;
    this.streetInput = streetInput;
    this.topHolder = topHolder;
    this.txtNext = txtNext;
  }

  /**
   * The implementation marks carData dirty and schedules a rebind, so the views update later
   * rather than during this call.
   */
  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  /**
   * Returns the value stored by the last setCarData, not anything read back from the input fields.
   */
  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  /**
   * Setting null removes the click handling from all three views on the next pass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Returns the listener last given to setListener, or null if none was given.
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Preferred entry point, using the default binding component. With attachToRoot false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentUpdateUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentUpdateUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated; the result is cast to this type.
    return ViewDataBinding.<FragmentUpdateUserDataBinding>inflateInternal(inflater, R.layout.fragment_update_user_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentUpdateUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentUpdateUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so adding the root view to a container is left to
    // the caller.
    return ViewDataBinding.<FragmentUpdateUserDataBinding>inflateInternal(inflater, R.layout.fragment_update_user_data, null, false, component);
  }

  /**
   * Use for a view that was already inflated from fragment_update_user_data, for example one a
   * fragment has already created.
   */
  public static FragmentUpdateUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentUpdateUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_update_user_data; the layout id passed here
    // is what ties the lookup to that layout.
    return (FragmentUpdateUserDataBinding)bind(component, view, R.layout.fragment_update_user_data);
  }
}
