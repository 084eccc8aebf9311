/*
 * Declares the typed view references and bindable variables for the ownership-change form, and
 * leaves it to a concrete subclass to push each variable into the views. Static inflate overloads
 * build the hierarchy from the fragment_ownership_change layout and return the binding attached to
 * it. The bind overloads wrap a view that is already inflated. Callers reach views through the
 * public final fields and set the three variables through the abstract setters; the getters return
 * those values.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ImagePickerLayout;
import com.evlavo.toyotaapp2.customs.TermsCheckbox;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

/**
 * Holds one reference per view that the layout exposes. The fields are final, so they stay fixed
 * for the life of the binding.
 */
public abstract class FragmentOwnershipChangeBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaInputField cityInput;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ToyotaInputField firstNameInput;

  @NonNull
  public final ToyotaInputField homeNumberInput;

  @NonNull
  public final ToyotaInputField idNumberInput;

  @NonNull
  public final ImagePickerLayout imagePicker;

  @NonNull
  public final ToyotaInputField lastNameInput;

  @NonNull
  public final ToyotaInputField myAgencyInput;

  @NonNull
  public final ToyotaInputField ownerPhoneInput;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ToyotaInputField streetInput;

  @NonNull
  public final TermsCheckbox termsCheckbox;

  @NonNull
  public final ToyotaActionBar topActionBar;

  @NonNull
  public final CardView topHolder;

  /**
   * Car data supplied by the screen. The subclass setter stores it, and getCarData returns the
   * stored value.
   */
  @Bindable
  protected ImporterLoginResponseModel mCarData;

  /**
   * Validation callback that the subclass hands to the form's input fields.
   */
  @Bindable
  protected ToyotaInputField.ValidationInterface mValidationInterface;

  /**
   * In the concrete binding, one listener serves several clickable views, so a handler must tell
   * them apart by the view it receives.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive already found and cast, so this constructor only stores them after the parent
   * records the component, the root and the local field count.
   */
  protected FragmentOwnershipChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaInputField cityInput, LinearLayout contactLayout, Guideline endGuideline,
      ToyotaInputField firstNameInput, ToyotaInputField homeNumberInput, ToyotaInputField idNumberInput,
      ImagePickerLayout imagePicker, ToyotaInputField lastNameInput, ToyotaInputField myAgencyInput,
      ToyotaInputField ownerPhoneInput, ScrollView scrollLayout, Button sendBtn, Guideline startGuideline,
      ToyotaInputField streetInput, TermsCheckbox termsCheckbox, ToyotaActionBar topActionBar,
      CardView topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityInput = cityInput;
    this.contactLayout = contactLayout;
    this.endGuideline = endGuideline;
    this.firstNameInput = firstNameInput;
    this.homeNumberInput = homeNumberInput;
    this.idNumberInput = idNumberInput;
    this.imagePicker = imagePicker;
    this.lastNameInput = lastNameInput;
    this.myAgencyInput = myAgencyInput;
    this.ownerPhoneInput = ownerPhoneInput;
    this.scrollLayout = scrollLayout;
    this.sendBtn = sendBtn;
    this.startGuideline = startGuideline;
    this.streetInput = streetInput;
    this.termsCheckbox = termsCheckbox;
    this.topActionBar = topActionBar;
    this.topHolder = topHolder;
  }

  /**
   * Each variable has an abstract setter here and a getter that reads the protected field the
   * setter writes.
   */
  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  public abstract void setValidationInterface(@Nullable ToyotaInputField.ValidationInterface validationInterface);

  @Nullable
  public ToyotaInputField.ValidationInterface getValidationInterface() {
    return mValidationInterface;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentOwnershipChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOwnershipChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout into parent, attaching it only when attachToParent is
    // true, and builds the binding for the new root.
    return ViewDataBinding.<FragmentOwnershipChangeBinding>inflateInternal(inflater, R.layout.fragment_ownership_change, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentOwnershipChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOwnershipChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the root are not resolved against any
    // container.
    return ViewDataBinding.<FragmentOwnershipChangeBinding>inflateInternal(inflater, R.layout.fragment_ownership_change, null, false, component);
  }

  public static FragmentOwnershipChangeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOwnershipChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout; the cast relies on
    // that layout id.
    return (FragmentOwnershipChangeBinding)bind(component, view, R.layout.fragment_ownership_change);
  }
}
