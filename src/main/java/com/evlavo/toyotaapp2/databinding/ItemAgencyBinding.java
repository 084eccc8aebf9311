/*
 * Declares the binding for the item_agency layout: two text views for the agency's name and
 * address, plus two bindable values, the AgencyModel and a click callback from AgenciesAdapter.
 * The setters are abstract; the concrete binding writes the texts and sends row clicks to the
 * callback. The static inflate and bind overloads look up the layout by R.layout.item_agency and
 * pass the default binding component when none is given.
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
import com.evlavo.toyotaapp2.adapters.AgenciesAdapter;
import com.evlavo.toyotaapp2.models.AgencyModel;

public abstract class ItemAgencyBinding extends ViewDataBinding {

    @NonNull
  public final TextView agencyAddress;

    @NonNull
  public final TextView agencyTitle;

    /**
     * Source of the row's texts and selected state in the concrete binding.
     */
    @Bindable
  protected AgencyModel mAgency;

    /**
     * Read at click time by the concrete binding's click handler, so a new callback takes effect
     * on the next click without any view update.
     */
    @Bindable
  protected AgenciesAdapter.AgencyClickCallback mCallback;

  /**
   * Views are passed address first, then title; the concrete binding takes them from binding slots
   * 2 and 1.
   */
  protected ItemAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agencyAddress, TextView agencyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyAddress = agencyAddress;
    this.agencyTitle = agencyTitle;
  }

  public abstract void setAgency(@Nullable AgencyModel agency);

  @Nullable
  public AgencyModel getAgency() {
    return mAgency;
  }

  public abstract void setCallback(@Nullable AgenciesAdapter.AgencyClickCallback callback);

  @Nullable
  public AgenciesAdapter.AgencyClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_agency with the given component; attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<ItemAgencyBinding>inflateInternal(inflater, R.layout.item_agency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root where it belongs.
    return ViewDataBinding.<ItemAgencyBinding>inflateInternal(inflater, R.layout.item_agency, null, false, component);
  }

  public static ItemAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, matched by the item_agency layout id.
    return (ItemAgencyBinding)bind(component, view, R.layout.item_agency);
  }
}
