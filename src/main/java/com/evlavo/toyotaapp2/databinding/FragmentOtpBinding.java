/*
 * Declares the typed views and one bindable loading flag for the fragment_otp layout. It provides
 * static inflate and bind entry points that create or attach the concrete binding. The overloads
 * without a component pass DataBindingUtil's default component on to inflateInternal or bind with
 * this layout's id. setIsLoading is abstract, so the subclass decides how the flag reaches the
 * views, and getIsLoading returns the value it last stored.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaLoader;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeSent;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noOtpBtn;

  @NonNull
  public final TextView noOtpText;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final ToyotaLoader progressBar;

  @NonNull
  public final Guideline startGuideline;

  /**
   * A boxed Boolean, so it can be null as well as true or false. It stays null until setIsLoading
   * is called.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Parameters follow the same alphabetical order as the fields. A subclass passing views of
   * matching types in another order would misassign them without any error.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeSent, Guideline endGuideline, ImageView imageView, TextView noOtpBtn,
      TextView noOtpText, EditText otpInput, ToyotaLoader progressBar, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeSent = codeSent;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.noOtpBtn = noOtpBtn;
    this.noOtpText = noOtpText;
    this.otpInput = otpInput;
    this.progressBar = progressBar;
    this.startGuideline = startGuideline;
  }

  /**
   * The implementation must store the value in mIsLoading for getIsLoading to return it.
   */
  public abstract void setIsLoading(@Nullable Boolean IsLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  /**
   * Wraps a view that already exists, which must come from fragment_otp for the cast in the next
   * overload to succeed.
   */
  public static FragmentOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
