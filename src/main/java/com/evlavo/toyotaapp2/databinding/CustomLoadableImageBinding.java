package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for R.layout.custom_loadable_image, holding its image view and busy indicator. Both are
 * fixed at construction.
 */
@SuppressWarnings("unchecked")
public abstract class CustomLoadableImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgToLoad;

  @NonNull
  public final ProgressBar prgBusy;

  /**
   * _localFieldCount is the number of observable fields watched. The subclass passes 0.
   */
  protected CustomLoadableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgToLoad, ProgressBar prgBusy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgToLoad = imgToLoad;
    this.prgBusy = prgBusy;
  }

  @NonNull
  public static CustomLoadableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters come from DataBindingUtil's process-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_loadable_image, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static CustomLoadableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params. The inflated view is
    // not added to it.
    return ViewDataBinding.<CustomLoadableImageBinding>inflateInternal(inflater, R.layout.custom_loadable_image, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLoadableImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_loadable_image, null, false, component)
   */
  @Deprecated
  @NonNull
  public static CustomLoadableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<CustomLoadableImageBinding>inflateInternal(inflater, R.layout.custom_loadable_image, null, false, component);
  }

  public static CustomLoadableImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomLoadableImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of custom_loadable_image.
    return (CustomLoadableImageBinding)bind(component, view, R.layout.custom_loadable_image);
  }
}
