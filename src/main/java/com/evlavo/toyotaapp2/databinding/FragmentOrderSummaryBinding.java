/*
 * Exposes the order summary layout's views as public final fields and holds four bindable
 * variables: agency, appointment, login data and listener. Each setter is abstract, so storing a
 * value and triggering a rebind belong to a subclass, while the getters only read the protected
 * fields. The static inflate and bind methods create an instance through ViewDataBinding for
 * layout fragment_order_summary. They use DataBindingUtil's default component unless one is given.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null.
   */
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final AppCompatEditText edtComment;

  @NonNull
  public final EditText edtOdometer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineEditTextBottom;

  @NonNull
  public final Guideline guidelineEditTextTop;

  @NonNull
  public final ImageView imgExtraDetailsEdit;

  @NonNull
  public final ImageView imgOrderTreatmentEdit;

  @NonNull
  public final IndexMarkerBar indexHolder;

  @NonNull
  public final TextView odometerAssignedValue;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtCommentTitle;

  @NonNull
  public final TextView txtExtraDetailsAddress;

  @NonNull
  public final TextView txtExtraDetailsTime;

  @NonNull
  public final TextView txtExtraDetailsTitle;

  @NonNull
  public final TextView txtOdometer;

  @NonNull
  public final TextView txtOrderSummaryOdometerTitle;

  @NonNull
  public final TextView txtOrderSummaryTitle;

  @NonNull
  public final TextView txtOrderSummaryTreatmentTitle;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final TextView txtTreatment;

  /**
   * The four bindable fields start null and change only through the subclass setters.
   */
  @Bindable
  protected AgencyModel mAgency;

  @Bindable
  protected Appointment mAppointment;

  @Bindable
  protected ImporterLoginResponseModel mLoginData;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The list holds four Guidelines, two ImageViews and many TextViews. A caller that swaps two
   * same-typed views still compiles but binds them to the wrong fields.
   */
  protected FragmentOrderSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToyotaActionBar appActionBar, Space bottomNavSpacer,
      AppCompatEditText edtComment, EditText edtOdometer, Guideline endGuideline,
      Guideline guidelineEditTextBottom, Guideline guidelineEditTextTop,
      ImageView imgExtraDetailsEdit, ImageView imgOrderTreatmentEdit, IndexMarkerBar indexHolder,
      TextView odometerAssignedValue, Guideline startGuideline, CardView topHolder,
      TextView txtCommentTitle, TextView txtExtraDetailsAddress, TextView txtExtraDetailsTime,
      TextView txtExtraDetailsTitle, TextView txtOdometer, TextView txtOrderSummaryOdometerTitle,
      TextView txtOrderSummaryTitle, TextView txtOrderSummaryTreatmentTitle, TextView txtSend,
      TextView txtTreatment) {
    // The superclass receives the component, root and local field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.edtComment = edtComment;
    this.edtOdometer = edtOdometer;
    this.endGuideline = endGuideline;
    this.guidelineEditTextBottom = guidelineEditTextBottom;
    this.guidelineEditTextTop = guidelineEditTextTop;
    this.imgExtraDetailsEdit = imgExtraDetailsEdit;
    this.imgOrderTreatmentEdit = imgOrderTreatmentEdit;
    this.indexHolder = indexHolder;
    this.odometerAssignedValue = odometerAssignedValue;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtCommentTitle = txtCommentTitle;
    this.txtExtraDetailsAddress = txtExtraDetailsAddress;
    this.txtExtraDetailsTime = txtExtraDetailsTime;
    this.txtExtraDetailsTitle = txtExtraDetailsTitle;
    this.txtOdometer = txtOdometer;
    this.txtOrderSummaryOdometerTitle = txtOrderSummaryOdometerTitle;
    this.txtOrderSummaryTitle = txtOrderSummaryTitle;
    this.txtOrderSummaryTreatmentTitle = txtOrderSummaryTreatmentTitle;
    this.txtSend = txtSend;
    this.txtTreatment = txtTreatment;
  }

  /**
   * Abstract like the other three setters; the getter that follows returns whatever the subclass
   * last stored.
   */
  public abstract void setAgency(@Nullable AgencyModel agency);

  @Nullable
  public AgencyModel getAgency() {
    return mAgency;
  }

  public abstract void setLoginData(@Nullable ImporterLoginResponseModel loginData);

  @Nullable
  public ImporterLoginResponseModel getLoginData() {
    return mLoginData;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setAppointment(@Nullable Appointment appointment);

  @Nullable
  public Appointment getAppointment() {
    return mAppointment;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from fragment_order_summary. With attachToRoot true, the new view is
    // added to root, which may be null.
    return ViewDataBinding.<FragmentOrderSummaryBinding>inflateInternal(inflater, R.layout.fragment_order_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, by way of the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned view has no parent and the caller must attach it.
    return ViewDataBinding.<FragmentOrderSummaryBinding>inflateInternal(inflater, R.layout.fragment_order_summary, null, false, component);
  }

  public static FragmentOrderSummaryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_order_summary.
    return (FragmentOrderSummaryBinding)bind(component, view, R.layout.fragment_order_summary);
  }
}
