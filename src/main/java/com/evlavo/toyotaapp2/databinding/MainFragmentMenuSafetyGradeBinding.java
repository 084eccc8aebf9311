/*
 * Declares the typed views and bindable variables of the safety-grade layout, along with static
 * factories that inflate or bind it. A subclass passes the seven views to the constructor and
 * implements setListener and setLoginData; the getters return the protected fields those setters
 * write. The inflate overloads all end in inflateInternal with
 * R.layout.main_fragment_menu_safety_grade. The bind overloads look up the binding of an existing
 * root view for the same layout id.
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

/**
 * Binding for main_fragment_menu_safety_grade: the grade with its colour image, the month and its
 * arrows, the full-data link and a filler text shown until data arrives.
 */
public abstract class MainFragmentMenuSafetyGradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView fillerText;

  @NonNull
  public final ImageView imgGrade;

  @NonNull
  public final ImageView imgMonthBack;

  @NonNull
  public final ImageView imgMonthNext;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtSafetyDate;

  @NonNull
  public final TextView txtSafetyFullData;

  /**
   * One listener shared by the month arrows and the full-data link, so its handler must tell them
   * apart by the View it receives.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Written by the subclass's setLoginData. It is null until set, and getLoginData returns it
   * unchanged.
   */
  @Bindable
  protected ImporterLoginResponseModel mLoginData;

  /**
   * The view arguments are stored once in final fields. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected MainFragmentMenuSafetyGradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fillerText, ImageView imgGrade, ImageView imgMonthBack,
      ImageView imgMonthNext, TextView txtGrade, TextView txtSafetyDate,
      TextView txtSafetyFullData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillerText = fillerText;
    this.imgGrade = imgGrade;
    this.imgMonthBack = imgMonthBack;
    this.imgMonthNext = imgMonthNext;
    this.txtGrade = txtGrade;
    this.txtSafetyDate = txtSafetyDate;
    this.txtSafetyFullData = txtSafetyFullData;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setLoginData(@Nullable ImporterLoginResponseModel loginData);

  @Nullable
  public ImporterLoginResponseModel getLoginData() {
    return mLoginData;
  }

  @NonNull
  public static MainFragmentMenuSafetyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload it delegates to is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMenuSafetyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMenuSafetyGradeBinding>inflateInternal(inflater, R.layout.main_fragment_menu_safety_grade, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMenuSafetyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMenuSafetyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view unattached, so the caller adds getRoot()
    // to its container.
    return ViewDataBinding.<MainFragmentMenuSafetyGradeBinding>inflateInternal(inflater, R.layout.main_fragment_menu_safety_grade, null, false, component);
  }

  public static MainFragmentMenuSafetyGradeBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMenuSafetyGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of main_fragment_menu_safety_grade.
    return (MainFragmentMenuSafetyGradeBinding)bind(component, view, R.layout.main_fragment_menu_safety_grade);
  }
}
