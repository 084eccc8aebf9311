/*
 * Declares the binding for the filler item layout. It holds one TextView and two bindable values:
 * an account, and a binding of this same class. The setters are left to a subclass. Every inflate
 * and bind overload resolves to R.layout.item_profile_filler, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.evlavo.toyotaapp2.models.ProfileAccount;

public abstract class ItemProfileFillerBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the binding's
   * life.
   */
  @NonNull
  public final TextView txtAddDriver;

  /**
   * Protected so subclass setters can write it. The getter returns null until it is set.
   */
  @Bindable
  protected ProfileAccount mAccount;

  @Bindable
  protected ItemProfileFillerBinding mDataBinding;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ItemProfileFillerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAddDriver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAddDriver = txtAddDriver;
  }

  @Nullable
  public ProfileAccount getAccount() {
    return mAccount;
  }

  @Nullable
  public ItemProfileFillerBinding getDataBinding() {
    return mDataBinding;
  }

  /**
   * Abstract, so the subclass decides whether setting a value schedules a rebind.
   */
  public abstract void setAccount(@Nullable ProfileAccount account);

  public abstract void setDataBinding(@Nullable ItemProfileFillerBinding dataBinding);

  @NonNull
  public static ItemProfileFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProfileFillerBinding>inflateInternal(inflater, R.layout.item_profile_filler, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileFillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view standalone and attach it nowhere.
    return ViewDataBinding.<ItemProfileFillerBinding>inflateInternal(inflater, R.layout.item_profile_filler, null, false, component);
  }

  public static ItemProfileFillerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileFillerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (ItemProfileFillerBinding)bind(component, view, R.layout.item_profile_filler);
  }
}
