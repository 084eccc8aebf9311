/*
 * Declares the typed view handles and bindable variables for the item_treatment layout. The views
 * are two TextViews for title and body, an info ImageView and an unread-dot ImageView. The
 * variables are an Appointment, its index and a TreatmentAdapter callback. Setters are abstract,
 * so the concrete subclass can raise dirty bits and schedule rebinding, while getters just return
 * the stored fields. The static inflate and bind helpers route through ViewDataBinding with
 * R.layout.item_treatment. The non-deprecated overloads supply DataBindingUtil's default
 * component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.TreatmentAdapter;
import com.evlavo.toyotaapp2.models.Appointment;

public abstract class ItemTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTxt;

  @NonNull
  public final ImageView imgMoreInfo;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ImageView unreadDotIcon;

  /**
   * Read by the subclass both when setting the row text and when a click forwards it to the
   * callback.
   */
  @Bindable
  protected Appointment mAppointment;

  /**
   * A boxed Integer, so it stays null until a position is set; it is handed to the callback
   * unchanged.
   */
  @Bindable
  protected Integer mAppointmentIndex;

  @Bindable
  protected TreatmentAdapter.TreatmentCallBack mCallback;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already located and are stored as given.
   */
  protected ItemTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTxt, ImageView imgMoreInfo, TextView titleTxt, ImageView unreadDotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTxt = bodyTxt;
    this.imgMoreInfo = imgMoreInfo;
    this.titleTxt = titleTxt;
    this.unreadDotIcon = unreadDotIcon;
  }

  public abstract void setAppointment(@Nullable Appointment appointment);

  @Nullable
  public Appointment getAppointment() {
    return mAppointment;
  }

  public abstract void setAppointmentIndex(@Nullable Integer appointmentIndex);

  @Nullable
  public Integer getAppointmentIndex() {
    return mAppointmentIndex;
  }

  public abstract void setCallback(@Nullable TreatmentAdapter.TreatmentCallBack callback);

  @Nullable
  public TreatmentAdapter.TreatmentCallBack getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTreatmentBinding>inflateInternal(inflater, R.layout.item_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so its root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemTreatmentBinding>inflateInternal(inflater, R.layout.item_treatment, null, false, component);
  }

  public static ItemTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_treatment layout.
    return (ItemTreatmentBinding)bind(component, view, R.layout.item_treatment);
  }
}
