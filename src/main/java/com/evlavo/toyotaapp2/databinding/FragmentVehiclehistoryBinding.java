/*
 * Gives typed access to the views of the fragment_vehiclehistory layout that have ids, and holds
 * four bindable variables: mHistoryAdapter, mCarData, mHistoryResponse and mClickListener. The
 * setters for the variables are abstract, and the getters read protected fields that only the
 * subclass writes. An instance comes from inflate or bind, and the subclass passes the located
 * views to the constructor. Values given to the setters are written into the views on the
 * subclass's next rebind.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.HistoryAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.response_model.GetToyotaVehicleHistoryResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class FragmentVehiclehistoryBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Gets its click listener from mClickListener, and an elevation of 20 on the first pass.
   */
  @NonNull
  public final AppCompatImageView imgSendEmail;

  /**
   * Receives whatever mHistoryAdapter holds on each pass where the adapter changed; no adapter is
   * created here.
   */
  @NonNull
  public final RecyclerView messagesRecyclerView;

  /**
   * No binding in the subclass touches this progress bar, so any change to it is left to code that
   * holds this field.
   */
  @NonNull
  public final ProgressBar prgPleaseWait;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  /**
   * Null until set; a null value passed through to the list removes any adapter it had.
   */
  @Bindable
  protected HistoryAdapter mHistoryAdapter;

  @Bindable
  protected ImporterLoginResponseModel mCarData;

  /**
   * The subclass passes this, together with a text view that exists only in the subclass, to
   * getHistoryError.
   */
  @Bindable
  protected GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel mHistoryResponse;

  /**
   * Only the send-email image receives this listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views found by the subclass. _localFieldCount is the number of observable fields
   * watched, and the subclass passes 0.
   */
  protected FragmentVehiclehistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Space bottomNavSpacer, Guideline endGuideline,
      AppCompatImageView imgSendEmail, RecyclerView messagesRecyclerView, ProgressBar prgPleaseWait,
      Guideline startGuideline, CardView topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.imgSendEmail = imgSendEmail;
    this.messagesRecyclerView = messagesRecyclerView;
    this.prgPleaseWait = prgPleaseWait;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
  }

  /**
   * The list picks up the new adapter on the next rebind, not during this call.
   */
  public abstract void setHistoryAdapter(@Nullable HistoryAdapter historyAdapter);

  @Nullable
  public HistoryAdapter getHistoryAdapter() {
    return mHistoryAdapter;
  }

  /**
   * Feeds only the action bar's setComment call in the subclass.
   */
  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  /**
   * On the next rebind, only the error text view is refreshed from this value.
   */
  public abstract void setHistoryResponse(
      @Nullable GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel historyResponse);

  @Nullable
  public GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel getHistoryResponse() {
    return mHistoryResponse;
  }

  /**
   * Replaces the handler on the send-email image at the next rebind; null removes it.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Preferred entry point, using the default binding component. With attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentVehiclehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentVehiclehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated; the result is cast to this type.
    return ViewDataBinding.<FragmentVehiclehistoryBinding>inflateInternal(inflater, R.layout.fragment_vehiclehistory, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so adding the returned root to a container is left to the caller.
   */
  @NonNull
  public static FragmentVehiclehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentVehiclehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclehistoryBinding>inflateInternal(inflater, R.layout.fragment_vehiclehistory, null, false, component);
  }

  /**
   * Use for a view that was already inflated from fragment_vehiclehistory.
   */
  public static FragmentVehiclehistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentVehiclehistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_vehiclehistory, the layout id passed to the
    // lookup.
    return (FragmentVehiclehistoryBinding)bind(component, view, R.layout.fragment_vehiclehistory);
  }
}
