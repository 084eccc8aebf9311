/*
 * Exposes the drawer menu's two guidelines, title, version text and seven item TextViews as
 * fields, plus one bindable click listener that the concrete subclass pushes onto those items.
 * Instances come from the static inflate and bind overloads. Those without a component argument
 * forward DataBindingUtil's default component to their deprecated siblings, which pass
 * drawer_menu_layout to ViewDataBinding. The listener field is only read here; writing it is left
 * to the abstract setListener.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

@SuppressWarnings("unchecked")
public abstract class DrawerMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView itemAccident;

  @NonNull
  public final TextView itemContact;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemProfile;

  @NonNull
  public final TextView itemSafety;

  @NonNull
  public final TextView itemTerms;

  @NonNull
  public final TextView itemTreatment;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView txtMenuTitle;

  @NonNull
  public final TextView versionTxt;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Stores the views already found and cast by the subclass; the fields are final and never
   * reassigned afterwards.
   */
  protected DrawerMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, TextView itemAccident, TextView itemContact, TextView itemInfo,
      TextView itemProfile, TextView itemSafety, TextView itemTerms, TextView itemTreatment,
      Guideline topGuideline, TextView txtMenuTitle, TextView versionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.itemAccident = itemAccident;
    this.itemContact = itemContact;
    this.itemInfo = itemInfo;
    this.itemProfile = itemProfile;
    this.itemSafety = itemSafety;
    this.itemTerms = itemTerms;
    this.itemTreatment = itemTreatment;
    this.topGuideline = topGuideline;
    this.txtMenuTitle = txtMenuTitle;
    this.versionTxt = versionTxt;
  }

  /**
   * An implementation has to store the value in mListener and also schedule a rebind. Storing
   * alone would leave the item views holding the old listener.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the stored value even before a rebind has applied it to the item views.
    return mListener;
  }

  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_menu_layout, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // provides layout params.
    return ViewDataBinding.<DrawerMenuLayoutBinding>inflateInternal(inflater, R.layout.drawer_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.drawer_menu_layout, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DrawerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerMenuLayoutBinding>inflateInternal(inflater, R.layout.drawer_menu_layout, null, false, component);
  }

  public static DrawerMenuLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from drawer_menu_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DrawerMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for drawer_menu_layout.
    return (DrawerMenuLayoutBinding)bind(component, view, R.layout.drawer_menu_layout);
  }
}
