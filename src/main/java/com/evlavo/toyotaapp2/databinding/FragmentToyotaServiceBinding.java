/*
 * Holds the action bar and dial view of the service layout, and the static methods that create a
 * binding by inflating that layout or by binding a view inflated from it. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that do the work.
 * No binding variables are declared, so any click handling is set on the exposed views outside
 * this class.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

/**
 * Binding for fragment_toyota_service: an action bar with exit and the button that calls the
 * service center.
 */
public abstract class FragmentToyotaServiceBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final TextView dialBtn;

  /**
   * The subclass supplies both views already found and cast, and they are stored as given.
   */
  protected FragmentToyotaServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, TextView dialBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.dialBtn = dialBtn;
  }

  /**
   * attachToRoot true adds the layout to root. With false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static FragmentToyotaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToyotaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToyotaServiceBinding>inflateInternal(inflater, R.layout.fragment_toyota_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToyotaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToyotaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToyotaServiceBinding>inflateInternal(inflater, R.layout.fragment_toyota_service, null, false, component);
  }

  /**
   * The view must be the root of an inflated service layout, since the result is cast to this
   * type.
   */
  public static FragmentToyotaServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToyotaServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToyotaServiceBinding)bind(component, view, R.layout.fragment_toyota_service);
  }
}
