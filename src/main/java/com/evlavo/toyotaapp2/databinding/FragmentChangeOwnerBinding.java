/*
 * Declares the typed handle for the fragment_change_owner layout. It holds public final fields for
 * its views and four bindable values (car data, pending plate, pending phone, click listener) with
 * getters. Setting them is left to the subclass through abstract setters. Static inflate and bind
 * methods either create the layout or attach to an existing view, and cast the ViewDataBinding
 * result to this type.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class FragmentChangeOwnerBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the subclass's mapped view array and never
   * reassigned.
   */
  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imgOwnerBkg;

  @NonNull
  public final WebView ownerChangeWebview;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtOwnerBody;

  @NonNull
  public final TextView txtPleaseWait;

  @NonNull
  public final TextView txtSendAgain;

  /**
   * The m-prefixed fields hold the last value given to the matching setter; the getters return
   * them as stored, null until set.
   */
  @Bindable
  protected ImporterLoginResponseModel mCarData;

  @Bindable
  protected String mPendingPlate;

  @Bindable
  protected String mPendingPhone;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields it may
   * track. The view arguments follow alphabetical field order, not their order in the layout.
   */
  protected FragmentChangeOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtOtp, Guideline endGuideline, ImageView imgOwnerBkg, WebView ownerChangeWebview,
      Guideline startGuideline, TextView txtEnter, TextView txtExit, TextView txtOwnerBody,
      TextView txtPleaseWait, TextView txtSendAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtOtp = edtOtp;
    this.endGuideline = endGuideline;
    this.imgOwnerBkg = imgOwnerBkg;
    this.ownerChangeWebview = ownerChangeWebview;
    this.startGuideline = startGuideline;
    this.txtEnter = txtEnter;
    this.txtExit = txtExit;
    this.txtOwnerBody = txtOwnerBody;
    this.txtPleaseWait = txtPleaseWait;
    this.txtSendAgain = txtSendAgain;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass, which decides whether a new value schedules a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  @Nullable
  public String getPendingPlate() {
    return mPendingPlate;
  }

  public abstract void setPendingPlate(@Nullable String pendingPlate);

  @Nullable
  public String getPendingPhone() {
    return mPendingPhone;
  }

  public abstract void setPendingPhone(@Nullable String pendingPhone);

  @NonNull
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default DataBindingComponent, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentChangeOwnerBinding>inflateInternal(inflater, R.layout.fragment_change_owner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the inflated root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentChangeOwnerBinding>inflateInternal(inflater, R.layout.fragment_change_owner, null, false, component);
  }

  public static FragmentChangeOwnerBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_change_owner, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeOwnerBinding)bind(component, view, R.layout.fragment_change_owner);
  }
}
