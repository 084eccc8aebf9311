/*
 * Declares the binding for the fragment_my_agency layout. It holds a public final reference to
 * each of the layout's views and three bindable inputs: an agency model, one click listener and a
 * no-agency flag. A subclass implements the setters that store these inputs and schedule view
 * updates. Callers get an instance from the static inflate or bind factories and then set the
 * inputs. The getters only return the last values that were stored.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.MapMarker;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.AgencyModel;

/**
 * The view fields are assigned once in the constructor and never change, so a binding instance
 * always refers to the same view tree.
 */
public abstract class FragmentMyAgencyBinding extends ViewDataBinding {

  @NonNull
  public final TextView agencyHoursBody;

  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final ImageView mailBtn;

  @NonNull
  public final MapMarker mapMarker;

  @NonNull
  public final TextView agencyHoursTitle;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView agencyNameTxt;

  @NonNull
  public final TextView navTxt;

  @NonNull
  public final RelativeLayout mapViewHolder;

  @NonNull
  public final TextView agencyServicesBody;

  @NonNull
  public final TextView webTxt;

  @NonNull
  public final TextView dialTxt;

  @NonNull
  public final ImageView webBtn;

  @NonNull
  public final TextView customerClubBtn;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final ImageView dialBtn;

  @NonNull
  public final TextView agencyServicesTitle;

  @NonNull
  public final ImageView navBtn;

  @NonNull
  public final TextView changeAgencyBtn;

  /**
   * Read by getAgency and written by the subclass's setAgency; null means no agency is bound.
   */
  @Bindable
  protected AgencyModel mAgency;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A primitive, so it reads false until setNoAgency is called.
   */
  @Bindable
  protected boolean mNoAgency;

  /**
   * Views come in alphabetical order of the field names, not in layout order. Many of the
   * parameters share a type (TextView, ImageView), so a subclass that passes two of them in
   * swapped order still compiles but wires the wrong views.
   */
  protected FragmentMyAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, TextView agencyHoursBody, TextView agencyHoursTitle,
      TextView agencyNameTxt, TextView agencyServicesBody, TextView agencyServicesTitle,
      Space bottomNavSpacer, TextView changeAgencyBtn, TextView customerClubBtn, ImageView dialBtn,
      TextView dialTxt, ImageView mailBtn, TextView mailTxt, MapMarker mapMarker, MapView mapView,
      RelativeLayout mapViewHolder, ImageView navBtn, TextView navTxt, ImageView webBtn,
      TextView webTxt) {
    // The superclass takes the root view, the binding component and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.agencyHoursBody = agencyHoursBody;
    this.agencyHoursTitle = agencyHoursTitle;
    this.agencyNameTxt = agencyNameTxt;
    this.agencyServicesBody = agencyServicesBody;
    this.agencyServicesTitle = agencyServicesTitle;
    this.bottomNavSpacer = bottomNavSpacer;
    this.changeAgencyBtn = changeAgencyBtn;
    this.customerClubBtn = customerClubBtn;
    this.dialBtn = dialBtn;
    this.dialTxt = dialTxt;
    this.mailBtn = mailBtn;
    this.mailTxt = mailTxt;
    this.mapMarker = mapMarker;
    this.mapView = mapView;
    this.mapViewHolder = mapViewHolder;
    this.navBtn = navBtn;
    this.navTxt = navTxt;
    this.webBtn = webBtn;
    this.webTxt = webTxt;
  }

  public abstract void setAgency(@Nullable AgencyModel agency);

  @Nullable
  public AgencyModel getAgency() {
    return mAgency;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setNoAgency(boolean noAgency);

  /**
   * Returns the last stored flag and does not trigger a rebind.
   */
  public boolean getNoAgency() {
    return mNoAgency;
  }

  /**
   * Uses the default binding component; attachToParent has the usual LayoutInflater meaning for
   * the given parent.
   */
  @NonNull
  public static FragmentMyAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and binding go through inflateInternal with this layout's resource id, which picks
    // the matching binding class.
    return ViewDataBinding.<FragmentMyAgencyBinding>inflateInternal(inflater, R.layout.fragment_my_agency, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMyAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMyAgencyBinding>inflateInternal(inflater, R.layout.fragment_my_agency, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, using the default component.
   */
  public static FragmentMyAgencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout's resource id and casts the result to this type.
    return (FragmentMyAgencyBinding)bind(component, view, R.layout.fragment_my_agency);
  }
}
