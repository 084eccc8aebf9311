/*
 * Exposes the four views of the km_grade layout: a grade image and the grade, month and no-data
 * texts. It also declares one bindable ImporterLoginResponseModel named carData. The carData
 * setter is abstract and left to the concrete subclass, while the getter returns the stored field.
 * The static inflate and bind helpers pass R.layout.km_grade to ViewDataBinding, with the
 * non-deprecated forms supplying DataBindingUtil's default component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class KmGradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgKmGrade;

  @NonNull
  public final TextView txtKmGrade;

  @NonNull
  public final TextView txtKmMonth;

  @NonNull
  public final TextView txtnoData;

  /**
   * Holds whatever model was last passed to setCarData; null until then.
   */
  @Bindable
  protected ImporterLoginResponseModel mCarData;

  /**
   * The subclass hands in the views in a fixed order: the image first, then the grade, month and
   * no-data texts.
   */
  protected KmGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgKmGrade, TextView txtKmGrade, TextView txtKmMonth, TextView txtnoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgKmGrade = imgKmGrade;
    this.txtKmGrade = txtKmGrade;
    this.txtKmMonth = txtKmMonth;
    this.txtnoData = txtnoData;
  }

  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  @NonNull
  public static KmGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both produce the same
    // binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static KmGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KmGradeBinding>inflateInternal(inflater, R.layout.km_grade, root, attachToRoot, component);
  }

  @NonNull
  public static KmGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static KmGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, the same as a null root with attachToRoot false.
    return ViewDataBinding.<KmGradeBinding>inflateInternal(inflater, R.layout.km_grade, null, false, component);
  }

  public static KmGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static KmGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view; the cast assumes view is the root of a km_grade layout.
    return (KmGradeBinding)bind(component, view, R.layout.km_grade);
  }
}
