/*
 * Holds references to the accident screen's views and one bindable click listener for them. The
 * views are a ToyotaActionBar, a top CardView, two guidelines, a spacer, several TextViews and
 * five ImageViews. The static inflate and bind overloads create or attach an instance for
 * fragment_accident. Each overload without a component argument supplies DataBindingUtil's default
 * component and forwards to its deprecated sibling, which passes the layout id to ViewDataBinding.
 * The listener is written only through the abstract setClickListener, and getClickListener reads
 * the stored value back.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

@SuppressWarnings("unchecked")
public abstract class FragmentAccidentBinding extends ViewDataBinding {
  /**
   * Typed as the app's own ToyotaActionBar rather than a platform view, so the layout must declare
   * that exact class for this reference to be filled.
   */
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView bodyTxt;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final TextView commentTxt;

  @NonNull
  public final ImageView dialBtn;

  @NonNull
  public final TextView dialTxt;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView madaBtn;

  @NonNull
  public final TextView madaTxt;

  @NonNull
  public final ImageView policeBtn;

  @NonNull
  public final TextView policeTxt;

  @NonNull
  public final TextView reportBody;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final CardView topHolder;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes 18 views in a fixed order and only stores them. A caller must pass each view in its
   * matching position, since several neighbours share a type; for example, ImageView and TextView
   * alternate from dialBtn to policeTxt.
   */
  protected FragmentAccidentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, ImageView arrowImg, TextView bodyTxt, Space bottomNavSpacer,
      TextView commentTxt, ImageView dialBtn, TextView dialTxt, Guideline endGuideline,
      ImageView madaBtn, TextView madaTxt, ImageView policeBtn, TextView policeTxt,
      TextView reportBody, ImageView reportButton, TextView reportTitle, Guideline startGuideline,
      TextView titleTxt, CardView topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.arrowImg = arrowImg;
    this.bodyTxt = bodyTxt;
    this.bottomNavSpacer = bottomNavSpacer;
    this.commentTxt = commentTxt;
    this.dialBtn = dialBtn;
    this.dialTxt = dialTxt;
    this.endGuideline = endGuideline;
    this.madaBtn = madaBtn;
    this.madaTxt = madaTxt;
    this.policeBtn = policeBtn;
    this.policeTxt = policeTxt;
    this.reportBody = reportBody;
    this.reportButton = reportButton;
    this.reportTitle = reportTitle;
    this.startGuideline = startGuideline;
    this.titleTxt = titleTxt;
    this.topHolder = topHolder;
  }

  /**
   * This class only declares the setter; how and when the value reaches the views is up to the
   * concrete subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last value stored in mClickListener, which may not yet be applied to any view.
    return mClickListener;
  }

  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_accident, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller adds getRoot() later.
    return ViewDataBinding.<FragmentAccidentBinding>inflateInternal(inflater, R.layout.fragment_accident, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_accident, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false, so the inflated view is detached from any hierarchy.
    return ViewDataBinding.<FragmentAccidentBinding>inflateInternal(inflater, R.layout.fragment_accident, null, false, component);
  }

  public static FragmentAccidentBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from fragment_accident.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAccidentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for fragment_accident.
    return (FragmentAccidentBinding)bind(component, view, R.layout.fragment_accident);
  }
}
