/*
 * Declares the binding for the treatment list layout. It holds the action bar and RecyclerView
 * found in the layout, plus two bindable values, an adapter and a click listener. Their setters
 * are abstract, so the subclass pushes the values into the views. Every static inflate and bind
 * method routes to ViewDataBinding with this layout's resource id, and fills in the default
 * binding component from DataBindingUtil when the caller gives none.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.TreatmentAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

/**
 * Binding for fragment_treatment_list: an action bar and the list of booked treatments.
 */
public abstract class FragmentTreatmentListBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final RecyclerView treatmentRecyclerView;

  @Bindable
  protected TreatmentAdapter mTreatmentAdapter;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Takes views that the subclass constructor has already found. _localFieldCount is the number of
   * observed fields the base class tracks; the subclass shown passes 0.
   */
  protected FragmentTreatmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, RecyclerView treatmentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.treatmentRecyclerView = treatmentRecyclerView;
  }

  public abstract void setTreatmentAdapter(@Nullable TreatmentAdapter treatmentAdapter);

  @Nullable
  public TreatmentAdapter getTreatmentAdapter() {
    return mTreatmentAdapter;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTreatmentListBinding>inflateInternal(inflater, R.layout.fragment_treatment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<FragmentTreatmentListBinding>inflateInternal(inflater, R.layout.fragment_treatment_list, null, false, component);
  }

  public static FragmentTreatmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTreatmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_treatment_list.
    return (FragmentTreatmentListBinding)bind(component, view, R.layout.fragment_treatment_list);
  }
}
