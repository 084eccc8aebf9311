/*
 * Declares the accident-details layout's view references and two bindable variables, plus the
 * static entry points that inflate or attach that layout. The constructor sets each public view
 * field once, from the views a subclass maps. The two protected bindable fields hold the click
 * listener and the location-loading flag. The getters read them back, and only the abstract
 * setters, implemented by a subclass, write them. Every inflate and bind overload resolves to
 * R.layout.fragment_accident_details, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public abstract class FragmentAccidentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final TextView calendarFrame;

  @NonNull
  public final TextView calendarInput;

  @NonNull
  public final CalendarView calenderView;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final IndexMarkerBar indexHolder;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final EditText locationInput;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtCommentTitle;

  @NonNull
  public final TextView txtDateTitle;

  @NonNull
  public final TextView txtLocationTitle;

  /**
   * One listener serves all of the layout's clickable views in the subclass, and null is passed on
   * to them unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The value is boxed, so it can be null. The subclass unboxes null as false, which takes the
   * not-loading branch.
   */
  @Bindable
  protected Boolean mIsLoadingLocation;

  /**
   * _localFieldCount is the number of observable fields tracked, and the subclass passes 0. Five
   * TextViews and two Guidelines share types, so a caller that swaps two of them in this argument
   * order still compiles but wires the wrong views.
   */
  protected FragmentAccidentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, Space bottomNavSpacer, TextView calendarFrame,
      TextView calendarInput, CalendarView calenderView, AppCompatEditText commentInput,
      TextView continueBtn, Guideline endGuideline, IndexMarkerBar indexHolder,
      ImageView locationBtn, EditText locationInput, Guideline startGuideline, CardView topHolder,
      TextView txtCommentTitle, TextView txtDateTitle, TextView txtLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.calendarFrame = calendarFrame;
    this.calendarInput = calendarInput;
    this.calenderView = calenderView;
    this.commentInput = commentInput;
    this.continueBtn = continueBtn;
    this.endGuideline = endGuideline;
    this.indexHolder = indexHolder;
    this.locationBtn = locationBtn;
    this.locationInput = locationInput;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtCommentTitle = txtCommentTitle;
    this.txtDateTitle = txtDateTitle;
    this.txtLocationTitle = txtLocationTitle;
  }

  /**
   * Implementations store the value, mark a dirty bit and request a rebind. The views change on
   * the next executeBindings, not inside the setter.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIsLoadingLocation(@Nullable Boolean isLoadingLocation);

  @Nullable
  public Boolean getIsLoadingLocation() {
    return mIsLoadingLocation;
  }

  @NonNull
  public static FragmentAccidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (FragmentAccidentDetailsBinding)ViewDataBinding.<FragmentAccidentDetailsBinding>inflateInternal(inflater, R.layout.fragment_accident_details, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentAccidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root stays unattached and gets no layout parameters from a container.
    return (FragmentAccidentDetailsBinding)ViewDataBinding.<FragmentAccidentDetailsBinding>inflateInternal(inflater, R.layout.fragment_accident_details, null, false, bindingComponent);
  }

  /**
   * This does not inflate anything. view must already be the root of fragment_accident_details,
   * and it is wrapped in a binding.
   */
  public static FragmentAccidentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccidentDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAccidentDetailsBinding)bind(bindingComponent, view, R.layout.fragment_accident_details);
  }
}
