/*
 * Abstract binding for the phone entry layout that exposes the prefix spinner and the number field
 * and declares no variables. Every inflate overload ends in inflateInternal with this layout's id.
 * Those without a component use DataBindingUtil's default, and the single-argument form inflates
 * with no parent and does not attach. bind wraps a view already inflated from this layout and
 * casts the library's result to this type.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for phone_edit_text_layout: the prefix spinner and the number field.
 */
public abstract class PhoneEditTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Spinner phonePrefixSpinner;

  @NonNull
  public final EditText phoneSuffixInput;

  /**
   * The subclass has already found the views, so this constructor only stores them. The local
   * field count tells the parent how many observable fields to track; the subclass passes zero.
   */
  protected PhoneEditTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner phonePrefixSpinner, EditText phoneSuffixInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phonePrefixSpinner = phonePrefixSpinner;
    this.phoneSuffixInput = phoneSuffixInput;
  }

  @NonNull
  public static PhoneEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneEditTextLayoutBinding>inflateInternal(inflater, R.layout.phone_edit_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneEditTextLayoutBinding>inflateInternal(inflater, R.layout.phone_edit_text_layout, null, false, component);
  }

  public static PhoneEditTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneEditTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneEditTextLayoutBinding)bind(component, view, R.layout.phone_edit_text_layout);
  }
}
