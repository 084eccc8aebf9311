/*
 * Declares the four KmGrade bar views, the filler view and a bindable listener for the safety-km
 * layout, along with static factories that inflate or bind it. A subclass passes the five views to
 * the constructor and implements setListener, and getListener returns the field that setter
 * writes. The inflate overloads end in inflateInternal with R.layout.main_fragment_menu_safety_km.
 * The bind overloads look up the binding of an existing root view for the same layout id.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.KmGrade;

/**
 * Binding for main_fragment_menu_safety_km: four km bars and the filler whose height sets the
 * tallest bar.
 */
public abstract class MainFragmentMenuSafetyKmBinding extends ViewDataBinding {
  @NonNull
  public final KmGrade KmGrade1;

  @NonNull
  public final KmGrade KmGrade2;

  @NonNull
  public final KmGrade KmGrade3;

  @NonNull
  public final KmGrade KmGrade4;

  /**
   * A plain View typed as such, so only View methods are available on it through this field.
   */
  @NonNull
  public final View fillerSize;

  /**
   * Null until setListener runs, and getListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view arguments are stored once in final fields. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected MainFragmentMenuSafetyKmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KmGrade KmGrade1, KmGrade KmGrade2, KmGrade KmGrade3, KmGrade KmGrade4,
      View fillerSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.KmGrade1 = KmGrade1;
    this.KmGrade2 = KmGrade2;
    this.KmGrade3 = KmGrade3;
    this.KmGrade4 = KmGrade4;
    this.fillerSize = fillerSize;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static MainFragmentMenuSafetyKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload it delegates to is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMenuSafetyKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMenuSafetyKmBinding>inflateInternal(inflater, R.layout.main_fragment_menu_safety_km, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentMenuSafetyKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMenuSafetyKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view unattached, so the caller adds getRoot()
    // to its container.
    return ViewDataBinding.<MainFragmentMenuSafetyKmBinding>inflateInternal(inflater, R.layout.main_fragment_menu_safety_km, null, false, component);
  }

  public static MainFragmentMenuSafetyKmBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMenuSafetyKmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of main_fragment_menu_safety_km.
    return (MainFragmentMenuSafetyKmBinding)bind(component, view, R.layout.main_fragment_menu_safety_km);
  }
}
