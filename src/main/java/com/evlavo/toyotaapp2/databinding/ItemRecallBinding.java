/*
 * Declares the binding for the recall item layout. It holds the recallDescTxt TextView and a
 * RecallItem that a subclass's setRecallItem stores. Every inflate and bind overload reaches
 * R.layout.item_recall through the library, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.evlavo.toyotaapp2.models.RecallItem;

public abstract class ItemRecallBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor.
   */
  @NonNull
  public final TextView recallDescTxt;

  /**
   * Null until setRecallItem is called. The getter returns the value as it stands.
   */
  @Bindable
  protected RecallItem mRecallItem;

  protected ItemRecallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recallDescTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recallDescTxt = recallDescTxt;
  }

  @Nullable
  public RecallItem getRecallItem() {
    return mRecallItem;
  }

  /**
   * Abstract, so a subclass decides whether a new item refreshes recallDescTxt.
   */
  public abstract void setRecallItem(@Nullable RecallItem recallItem);

  @NonNull
  public static ItemRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. The view is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecallBinding>inflateInternal(inflater, R.layout.item_recall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view standalone, without attaching it.
    return ViewDataBinding.<ItemRecallBinding>inflateInternal(inflater, R.layout.item_recall, null, false, component);
  }

  public static ItemRecallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id.
    return (ItemRecallBinding)bind(component, view, R.layout.item_recall);
  }
}
