/*
 * Declares the binding for the item_accident_doc layout. It holds the layout's single
 * ImagePickerLayout and the bound AccidentDocModel, and leaves setItem to the concrete subclass.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_accident_doc, and the overloads that take no component pass the default one.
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

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ImagePickerLayout;
import com.evlavo.toyotaapp2.models.AccidentDocModel;

public abstract class ItemAccidentDocBinding extends ViewDataBinding {

    @NonNull
  public final ImagePickerLayout imagePicker;

    @Bindable
  protected AccidentDocModel mItem;

  protected ItemAccidentDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImagePickerLayout imagePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePicker = imagePicker;
  }

  public abstract void setItem(@Nullable AccidentDocModel item);

  @Nullable
  public AccidentDocModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAccidentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccidentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccidentDocBinding>inflateInternal(inflater, R.layout.item_accident_doc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccidentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccidentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ItemAccidentDocBinding>inflateInternal(inflater, R.layout.item_accident_doc, null, false, component);
  }

  public static ItemAccidentDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccidentDocBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, matched by the item_accident_doc layout id.
    return (ItemAccidentDocBinding)bind(component, view, R.layout.item_accident_doc);
  }
}
