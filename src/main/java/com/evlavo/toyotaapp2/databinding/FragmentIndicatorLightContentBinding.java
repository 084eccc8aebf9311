/*
 * Declares the typed handle for fragment_indicator_light_content. It holds fifteen view fields for
 * the light and its info section, the action bar, the card holder, guidelines and a spacer, plus
 * two bindable values: an IndicatorLightModel and a click listener. The setters are abstract, so
 * how a change reaches the views is left to the subclass. Static inflate and bind methods create
 * the layout or attach it through ViewDataBinding, then cast the result to this type.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.IndicatorLightModel;

public abstract class FragmentIndicatorLightContentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView aa;

  /**
   * ToyotaActionBar is the app's own view class from its customs package.
   */
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView infoBody;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView lightBody;

  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView lightInfoBg;

  @NonNull
  public final TextView lightTitle;

  /**
   * Declared as a TextView, not a Button.
   */
  @NonNull
  public final TextView orderTreatmentBtn;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtCallAgency;

  /**
   * Protected so the subclass setter can write it; getIndicatorLight returns it unchanged, and it
   * is null until set.
   */
  @Bindable
  protected IndicatorLightModel mIndicatorLight;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The view arguments arrive in alphabetical field order, and each is assigned once to its
   * matching final field. The subclass must pass its mapped views in exactly this sequence.
   */
  protected FragmentIndicatorLightContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView aa, ToyotaActionBar actionBar,
      Space bottomNavSpacer, Guideline endGuideline, TextView infoBody, ImageView infoImage,
      TextView infoTitle, TextView lightBody, ImageView lightImage, ImageView lightInfoBg,
      TextView lightTitle, TextView orderTreatmentBtn, Guideline startGuideline, CardView topHolder,
      TextView txtCallAgency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aa = aa;
    this.actionBar = actionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.infoBody = infoBody;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
    this.lightBody = lightBody;
    this.lightImage = lightImage;
    this.lightInfoBg = lightInfoBg;
    this.lightTitle = lightTitle;
    this.orderTreatmentBtn = orderTreatmentBtn;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtCallAgency = txtCallAgency;
  }

  @Nullable
  public IndicatorLightModel getIndicatorLight() {
    return mIndicatorLight;
  }

  public abstract void setIndicatorLight(@Nullable IndicatorLightModel indicatorLight);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static FragmentIndicatorLightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; when none has been set, it is null and no custom
    // component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndicatorLightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<FragmentIndicatorLightContentBinding>inflateInternal(inflater, R.layout.fragment_indicator_light_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndicatorLightContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndicatorLightContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentIndicatorLightContentBinding>inflateInternal(inflater, R.layout.fragment_indicator_light_content, null, false, component);
  }

  public static FragmentIndicatorLightContentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_indicator_light_content, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndicatorLightContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to the typed handle.
    return (FragmentIndicatorLightContentBinding)bind(component, view, R.layout.fragment_indicator_light_content);
  }
}
