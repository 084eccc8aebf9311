/*
 * Declares the change-agency screen's views and two bindable values, an AgenciesAdapter and a
 * click listener. Both setters are left abstract for a subclass that applies the values and
 * schedules a rebind. inflate loads fragment_change_agency through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.AgenciesAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public abstract class FragmentChangeAgencyBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final RecyclerView agencyRecyclerView;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * Read by getAgencyAdapter; written through the subclass's setAgencyAdapter, so the getter may
   * return a value not yet shown on the list.
   */
  @Bindable
  protected AgenciesAdapter mAgencyAdapter;

  /**
   * Returned by getClickListener and written only through the abstract setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views the subclass found in the layout; _localFieldCount goes up for any observable
   * fields tracked.
   */
  protected FragmentChangeAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, RecyclerView agencyRecyclerView, Space bottomNavSpacer,
      TextView cancelBtn, Button saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.agencyRecyclerView = agencyRecyclerView;
    this.bottomNavSpacer = bottomNavSpacer;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  public abstract void setAgencyAdapter(@Nullable AgenciesAdapter agencyAdapter);

  @Nullable
  public AgenciesAdapter getAgencyAdapter() {
    return mAgencyAdapter;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * view itself.
   */
  @NonNull
  public static FragmentChangeAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeAgencyBinding>inflateInternal(inflater, R.layout.fragment_change_agency, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, using the default component.
   */
  @NonNull
  public static FragmentChangeAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeAgencyBinding>inflateInternal(inflater, R.layout.fragment_change_agency, null, false, component);
  }

  /**
   * Creates the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentChangeAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChangeAgencyBinding)bind(component, view, R.layout.fragment_change_agency);
  }
}
