/*
 * Holds the action bar, web view and wait text of the club layout, and the static ways to get a
 * binding for it: inflate the layout, with or without a parent, or bind a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that do the work. There are no binding variables, so the class only exposes
 * views.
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
 * Binding for fragment_simplyclub: an action bar, the club web page and a wait text shown until it loads.
 */
public abstract class FragmentSimplyclubBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final WebView simplyWebview;

  @NonNull
  public final TextView txtPleaseWait;

  /**
   * The subclass finds and casts the three views, and this constructor stores them as given.
   */
  protected FragmentSimplyclubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, WebView simplyWebview, TextView txtPleaseWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.simplyWebview = simplyWebview;
    this.txtPleaseWait = txtPleaseWait;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentSimplyclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimplyclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimplyclubBinding>inflateInternal(inflater, R.layout.fragment_simplyclub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimplyclubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimplyclubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSimplyclubBinding>inflateInternal(inflater, R.layout.fragment_simplyclub, null, false, component);
  }

  /**
   * The view must be the root of an inflated club layout, because the result is cast to this
   * binding type.
   */
  public static FragmentSimplyclubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimplyclubBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSimplyclubBinding)bind(component, view, R.layout.fragment_simplyclub);
  }
}
