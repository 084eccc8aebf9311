/*
 * Declares the finish-report screen's views as public final fields, plus one bindable click
 * listener whose setter is left to a subclass that pushes it onto the views. The static inflate
 * overloads load the fragment_accident_finish_report layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout. The
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;

public abstract class FragmentAccidentFinishReportBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final ToyotaInputField agencyInput;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ToyotaInputField extraMailInput;

  @NonNull
  public final IndexMarkerBar indexHolder;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  /**
   * Holds the last listener given to setClickListener. The getter only reads it; setting it goes
   * through the subclass, which also schedules the rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives views already found in the inflated layout and only stores them. _localFieldCount is
   * passed up for the observable fields the subclass tracks.
   */
  protected FragmentAccidentFinishReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToyotaActionBar actionBar, ToyotaInputField agencyInput,
      Space bottomNavSpacer, Guideline endGuideline, ToyotaInputField extraMailInput,
      IndexMarkerBar indexHolder, TextView sendBtn, Guideline startGuideline,
      CardView topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.agencyInput = agencyInput;
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.extraMailInput = extraMailInput;
    this.indexHolder = indexHolder;
    this.sendBtn = sendBtn;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the new layout is added to
   * root; otherwise root only supplies layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentAccidentFinishReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccidentFinishReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccidentFinishReportBinding>inflateInternal(inflater, R.layout.fragment_accident_finish_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters from a parent are not
   * applied and the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentAccidentFinishReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccidentFinishReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccidentFinishReportBinding>inflateInternal(inflater, R.layout.fragment_accident_finish_report, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentAccidentFinishReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccidentFinishReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding for this layout is produced, then casts the result to
    // this type.
    return (FragmentAccidentFinishReportBinding)bind(component, view, R.layout.fragment_accident_finish_report);
  }
}
