/*
 * Declares the views of the order calendar layout as public final fields and holds two bindable
 * variables, agency and listener, whose setters are left to a subclass. The static inflate and
 * bind methods build an instance through ViewDataBinding for layout fragment_order_calender. They
 * use the default binding component unless one is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.AgencyModel;

public abstract class FragmentOrderCalenderBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final ConstraintLayout baseViewHolder;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final IndexMarkerBar indexHolder;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtNext;

  /**
   * Bindable fields stay null until a subclass setter stores a value; the getters below return
   * them without any rebind.
   */
  @Bindable
  protected AgencyModel mAgency;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Several parameters share a type, such as the two Guidelines, so callers must pass views in
   * this exact order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentOrderCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, ConstraintLayout baseViewHolder, Space bottomNavSpacer,
      CalendarView calenderView, Guideline endGuideline, IndexMarkerBar indexHolder,
      Guideline startGuideline, CardView topHolder, TextView txtNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.baseViewHolder = baseViewHolder;
    this.bottomNavSpacer = bottomNavSpacer;
    this.calenderView = calenderView;
    this.endGuideline = endGuideline;
    this.indexHolder = indexHolder;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtNext = txtNext;
  }

  /**
   * Left abstract so the concrete class can both store the value and schedule a rebind.
   */
  public abstract void setAgency(@Nullable AgencyModel agency);

  @Nullable
  public AgencyModel getAgency() {
    return mAgency;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentOrderCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, which may be null.
    return ViewDataBinding.<FragmentOrderCalenderBinding>inflateInternal(inflater, R.layout.fragment_order_calender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the view itself.
    return ViewDataBinding.<FragmentOrderCalenderBinding>inflateInternal(inflater, R.layout.fragment_order_calender, null, false, component);
  }

  public static FragmentOrderCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_order_calender.
    return (FragmentOrderCalenderBinding)bind(component, view, R.layout.fragment_order_calender);
  }
}
