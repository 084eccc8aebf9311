/*
 * Holds the four button views and the listener for the failed-login layout, plus the static ways
 * to get a binding: inflate R.layout.fragment_login_failed, or bind a view already inflated from
 * it. Overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones. Storing the listener and pushing it to the buttons is left to the subclass that implements
 * setListener.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for fragment_login_failed: the four ways on after a failed activation.
 */
public abstract class FragmentLoginFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeOwner;

  @NonNull
  public final TextView btnDialService;

  @NonNull
  public final TextView btnLeasingClient;

  @NonNull
  public final TextView btnLogin;

  /**
   * Written by the subclass setListener and read back by getListener. It stays null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The views arrive already found and cast by the subclass, and this constructor only stores
   * them.
   */
  protected FragmentLoginFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangeOwner, TextView btnDialService, TextView btnLeasingClient,
      TextView btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeOwner = btnChangeOwner;
    this.btnDialService = btnDialService;
    this.btnLeasingClient = btnLeasingClient;
    this.btnLogin = btnLogin;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentLoginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginFailedBinding>inflateInternal(inflater, R.layout.fragment_login_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is not attached and its root gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentLoginFailedBinding>inflateInternal(inflater, R.layout.fragment_login_failed, null, false, component);
  }

  public static FragmentLoginFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginFailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginFailedBinding)bind(component, view, R.layout.fragment_login_failed);
  }
}
