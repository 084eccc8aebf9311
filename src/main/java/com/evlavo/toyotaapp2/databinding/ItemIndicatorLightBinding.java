/*
 * Declares the binding for one indicator light item. It exposes the light image view and holds a
 * light model and a click listener of IndicatorLightsAdapter's type, with the setters left to the
 * subclass. The static inflate and bind methods hand this layout's resource id to ViewDataBinding,
 * supplying the default binding component when the caller gives none.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter;
import com.evlavo.toyotaapp2.models.IndicatorLightModel;

/**
 * Binding for item_indicator_light: the light image and its title. The adapter sets the image.
 */
public abstract class ItemIndicatorLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lightImage;

  /**
   * The subclass reads this field when a click happens, so it can be set before or after the
   * model.
   */
  @Bindable
  protected IndicatorLightsAdapter.LightClickListener mLightClickListener;

  @Bindable
  protected IndicatorLightModel mLightModel;

  /**
   * The image view is the only view exposed here; the title text stays private to the subclass.
   */
  protected ItemIndicatorLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightImage = lightImage;
  }

  /**
   * Abstract so the subclass can also mark its dirty bit, notify observers and request a rebind.
   */
  public abstract void setLightClickListener(@Nullable IndicatorLightsAdapter.LightClickListener lightClickListener);

  @Nullable
  public IndicatorLightsAdapter.LightClickListener getLightClickListener() {
    return mLightClickListener;
  }

  public abstract void setLightModel(@Nullable IndicatorLightModel lightModel);

  @Nullable
  public IndicatorLightModel getLightModel() {
    return mLightModel;
  }

  @NonNull
  public static ItemIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemIndicatorLightBinding>inflateInternal(inflater, R.layout.item_indicator_light, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIndicatorLightBinding>inflateInternal(inflater, R.layout.item_indicator_light, null, false, component);
  }

  public static ItemIndicatorLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndicatorLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_indicator_light.
    return (ItemIndicatorLightBinding)bind(component, view, R.layout.item_indicator_light);
  }
}
