/*
 * Gives typed access to the login screen's eight views and holds one bindable variable, a click
 * listener. Inflating fragment_login, or wrapping a view made from it, goes through
 * ViewDataBinding, which builds the concrete subclass and passes the found views to the
 * constructor. The listener is set through the abstract setClickListener, which the subclass
 * implements, and read back through getClickListener.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.PhoneEditText;
import com.evlavo.toyotaapp2.customs.TermsCheckbox;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

/**
 * Binding for fragment_login: phone and plate inputs, terms checkbox, the enter button and the
 * contact row. The action bar shows only when a car is added.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final ImageView contactPhoneImg;

  @NonNull
  public final TextView contactPhoneTxt;

  @NonNull
  public final TextView contactTxt;

  @NonNull
  public final Button enterBtn;

  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final EditText plateInput;

  @NonNull
  public final TermsCheckbox termsCheckbox;

  /**
   * Holds the last listener given to setClickListener; it is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views passed by the subclass. _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, ImageView contactPhoneImg, TextView contactPhoneTxt,
      TextView contactTxt, Button enterBtn, PhoneEditText phoneInput, EditText plateInput,
      TermsCheckbox termsCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contactPhoneImg = contactPhoneImg;
    this.contactPhoneTxt = contactPhoneTxt;
    this.contactTxt = contactTxt;
    this.enterBtn = enterBtn;
    this.phoneInput = phoneInput;
    this.plateInput = plateInput;
    this.termsCheckbox = termsCheckbox;
  }

  /**
   * The subclass implements this and decides which views receive the listener and when they are
   * updated.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the stored field as is, which may be null.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root provides layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_login and returns its binding; the view tree is reached through getRoot().
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned view has no parent until the caller adds
    // it to one.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding builds, so the cast holds for
    // views inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
