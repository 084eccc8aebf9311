/*
 * Describes the views of the treatment_type_field_layout layout and holds one bindable Boolean
 * selection value. fieldBackground, fieldTreatment and imgConfirmTreatment are handed over once in
 * the constructor and never reassigned. Every inflate and bind helper passes
 * R.layout.treatment_type_field_layout to ViewDataBinding. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so the returned object is the concrete subclass for that
 * layout. Subclasses must implement setIsSelected, and the stored value is returned as is by
 * getIsSelected.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public abstract class TreatmentTypeFieldLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fieldBackground;

  @NonNull
  public final TextView fieldTreatment;

  @NonNull
  public final ImageView imgConfirmTreatment;

  /**
   * A boxed Boolean, so null (never set) stays distinct from false. It is only written by a
   * subclass's setIsSelected.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * The three views are stored as given. _localFieldCount goes to ViewDataBinding for tracking
   * observable local fields.
   */
  protected TreatmentTypeFieldLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fieldBackground, TextView fieldTreatment,
      ImageView imgConfirmTreatment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldBackground = fieldBackground;
    this.fieldTreatment = fieldTreatment;
    this.imgConfirmTreatment = imgConfirmTreatment;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static TreatmentTypeFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TreatmentTypeFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<TreatmentTypeFieldLayoutBinding>inflateInternal(inflater, R.layout.treatment_type_field_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TreatmentTypeFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TreatmentTypeFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no container layout
    // params.
    return ViewDataBinding.<TreatmentTypeFieldLayoutBinding>inflateInternal(inflater, R.layout.treatment_type_field_layout, null, false, component);
  }

  public static TreatmentTypeFieldLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreatmentTypeFieldLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree, looked up by the treatment_type_field_layout id.
    return (TreatmentTypeFieldLayoutBinding)bind(component, view, R.layout.treatment_type_field_layout);
  }
}
