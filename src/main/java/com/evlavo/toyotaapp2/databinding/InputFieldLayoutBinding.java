package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.PhoneEditText;

/**
 * Binding for R.layout.input_field_layout. One layout holds every input variant: plain text,
 * auto-complete, phone, combo box and single choice, along with a title and an error text. Seven
 * Boolean flags and one binding reference are bindable, and the concrete subclass implements every
 * setter.
 */
public abstract class InputFieldLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteInput;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final AppCompatSpinner fieldComboBox;

  @NonNull
  public final EditText fieldInput;

  @NonNull
  public final TextView fieldSingleChoice;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final PhoneEditText phoneInput;

  /**
   * Every Boolean flag here is null until its setter runs. Null is neither true nor false, so
   * callers of the getters must handle it.
   */
  @Bindable
  protected Boolean mHasError;

  @Bindable
  protected Boolean mPhoneType;

  @Bindable
  protected Boolean mHasAutoCompletion;

  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected Boolean mIsSingleChoice;

  @Bindable
  protected Boolean mIsComboBox;

  @Bindable
  protected Boolean mIsRequired;

  /**
   * Typed as this same binding class. Nothing here requires it to be this instance.
   */
  @Bindable
  protected InputFieldLayoutBinding mDataBinding;

  /**
   * The subclass must pass views in this parameter order. errorTxt, fieldSingleChoice and
   * fieldTitle are all TextViews, so a swap still compiles.
   */
  protected InputFieldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteInput, TextView errorTxt, AppCompatSpinner fieldComboBox,
      EditText fieldInput, TextView fieldSingleChoice, TextView fieldTitle,
      PhoneEditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteInput = autoCompleteInput;
    this.errorTxt = errorTxt;
    this.fieldComboBox = fieldComboBox;
    this.fieldInput = fieldInput;
    this.fieldSingleChoice = fieldSingleChoice;
    this.fieldTitle = fieldTitle;
    this.phoneInput = phoneInput;
  }

  /**
   * Abstract, like every setter below. The getters only return the stored field.
   */
  public abstract void setHasError(@Nullable Boolean HasError);

  @Nullable
  public Boolean getHasError() {
    // Returns null until setHasError has been called.
    return mHasError;
  }

  public abstract void setPhoneType(@Nullable Boolean PhoneType);

  @Nullable
  public Boolean getPhoneType() {
    return mPhoneType;
  }

  public abstract void setHasAutoCompletion(@Nullable Boolean HasAutoCompletion);

  @Nullable
  public Boolean getHasAutoCompletion() {
    return mHasAutoCompletion;
  }

  public abstract void setIsEnabled(@Nullable Boolean IsEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setIsSingleChoice(@Nullable Boolean IsSingleChoice);

  @Nullable
  public Boolean getIsSingleChoice() {
    return mIsSingleChoice;
  }

  public abstract void setIsComboBox(@Nullable Boolean IsComboBox);

  @Nullable
  public Boolean getIsComboBox() {
    return mIsComboBox;
  }

  public abstract void setIsRequired(@Nullable Boolean IsRequired);

  @Nullable
  public Boolean getIsRequired() {
    return mIsRequired;
  }

  public abstract void setDataBinding(@Nullable InputFieldLayoutBinding DataBinding);

  @Nullable
  public InputFieldLayoutBinding getDataBinding() {
    return mDataBinding;
  }

  @NonNull
  public static InputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives as parameter the LayoutInflater and the ViewGroup to whom these views
   * will be attached to. With the aid of the LayoutInflater the XML is parsed on runtime to
   * build the corresponding layout and the ViewGroup will correspond to this layout parent.
   * @param inflater The LayoutInflater object.
   * @param root The view group that is the parent of the inflated hierarchy.
   * @param attachToRoot True if the inflated hierarchy should be attached to the root parameter,
   *                     false otherwise.
   * @param component The DataBindingComponent
   * @return The InputFieldLayoutBinding instance with data binding
   */
  @Deprecated
  @NonNull
  public static InputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates input_field_layout whatever root is given.
    return ViewDataBinding.<InputFieldLayoutBinding>inflateInternal(inflater, R.layout.input_field_layout, root, attachToRoot, component);
  }

  /**
   * This is a versions that only receives the LayoutInflater as the parameter, this is a convenient
   * method since some times the ViewGroup is not known at the moment. In this case the ViewGroup of
   * the layout will remain unattached, meaning that explicitly we would have to attach it to its
   * parent.
   * @param inflater The LayoutInflater object for this layout.
   * @return The InputFieldLayoutBinding instance with data binding.
   */
  @NonNull
  public static InputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is an auxiliary function to inflate the layout without a parent, using the given
   * component.
   * @param inflater The LayoutInflater object for this layout.
   * @param component The DataBindingComponent.
   * @return The InputFieldLayoutBinding instance with data binding.
   */
  @Deprecated
  @NonNull
  public static InputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InputFieldLayoutBinding>inflateInternal(inflater, R.layout.input_field_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from input_field_layout rather than inflating a new one.
   */
  public static InputFieldLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputFieldLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really came from input_field_layout.
    return (InputFieldLayoutBinding)bind(component, view, R.layout.input_field_layout);
  }
}
