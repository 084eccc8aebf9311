/*
 * Exposes the action bar, tips web view and wait text of the tips layout, with static methods that
 * either inflate R.layout.fragment_tips or bind a view already inflated from it. Component-less
 * overloads forward DataBindingUtil's default component to the deprecated overloads, which call
 * inflateInternal or bind with the layout id. No binding variables are declared, so the class
 * holds views only.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

/**
 * Binding for fragment_tips: an action bar, the tips web page and a wait text shown until it loads.
 */
public abstract class FragmentTipsBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final WebView tipsWebview;

  @NonNull
  public final TextView txtPleaseWait;

  /**
   * The views come already found and cast by the subclass and are stored unchanged.
   */
  protected FragmentTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, WebView tipsWebview, TextView txtPleaseWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.tipsWebview = tipsWebview;
    this.txtPleaseWait = txtPleaseWait;
  }

  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTipsBinding>inflateInternal(inflater, R.layout.fragment_tips, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the result is not attached anywhere and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTipsBinding>inflateInternal(inflater, R.layout.fragment_tips, null, false, component);
  }

  /**
   * Expects the root of a fragment_tips layout, because the result is cast to this type.
   */
  public static FragmentTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTipsBinding)bind(component, view, R.layout.fragment_tips);
  }
}
