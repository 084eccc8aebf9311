/*
 * Declares the binding for one history item. It exposes the description text and status icon
 * views, and holds a HistoryData value plus a reference to a binding of this same type. The
 * setters for both values are abstract and left to the subclass. The static inflate and bind
 * methods pass this layout's resource id to ViewDataBinding, using the default binding component
 * unless the caller supplies one.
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
import com.evlavo.toyotaapp2.models.HistoryData;

/**
 * Binding for item_history, one service visit: date, garage, mileage, the description and the
 * more/less toggle with its status icon.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardDescTxt;

  @NonNull
  public final ImageView imgHistoryMessageStatus;

  @Bindable
  protected HistoryData mHistoryData;

  /**
   * Typed as this class so the layout can hand an ItemHistoryBinding to its binding adapters.
   */
  @Bindable
  protected ItemHistoryBinding mDataBinding;

  /**
   * The views come from the subclass, which found them in the inflated layout. _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardDescTxt, ImageView imgHistoryMessageStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDescTxt = cardDescTxt;
    this.imgHistoryMessageStatus = imgHistoryMessageStatus;
  }

  public abstract void setHistoryData(@Nullable HistoryData historyData);

  @Nullable
  public HistoryData getHistoryData() {
    return mHistoryData;
  }

  public abstract void setDataBinding(@Nullable ItemHistoryBinding dataBinding);

  @Nullable
  public ItemHistoryBinding getDataBinding() {
    return mDataBinding;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_history.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
