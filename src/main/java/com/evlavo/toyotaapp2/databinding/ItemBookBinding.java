/*
 * Declares the views and bindable values for the R.layout.item_book row. A text view and a marker
 * image are held as final fields. A CarBook, an ItemHistoryBinding, a BookListAdapter.BookCallback
 * and an Integer index are stored as bindable fields, and a subclass implements their abstract
 * setters. The static inflate and bind overloads create a binding or attach one to an existing
 * view. Those without a component argument pass DataBindingUtil.getDefaultComponent() on, and
 * every path ends in ViewDataBinding.inflateInternal or bind with the item_book layout id.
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
import com.evlavo.toyotaapp2.adapters.BookListAdapter;
import com.evlavo.toyotaapp2.models.CarBook;

public abstract class ItemBookBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookDescTxt;

  @NonNull
  public final ImageView carMarker;

  @Bindable
  protected CarBook mCarBook;

  @Bindable
  protected ItemHistoryBinding mDataBinding;

  @Bindable
  protected BookListAdapter.BookCallback mCallback;

  @Bindable
  protected Integer mBookIndex;

  /**
   * Stores the two child views handed in by a subclass after the superclass records the binding
   * component, the root view and the count of observed local fields.
   */
  protected ItemBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookDescTxt, ImageView carMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookDescTxt = bookDescTxt;
    this.carMarker = carMarker;
  }

  /**
   * The setters are abstract so the subclass can set its own dirty bit and schedule a rebind; each
   * getter here only reads the protected field.
   */
  public abstract void setCarBook(@Nullable CarBook carBook);

  @Nullable
  public CarBook getCarBook() {
    return mCarBook;
  }

  public abstract void setDataBinding(@Nullable ItemHistoryBinding DataBinding);

  @Nullable
  public ItemHistoryBinding getDataBinding() {
    return mDataBinding;
  }

  public abstract void setCallback(@Nullable BookListAdapter.BookCallback Callback);

  @Nullable
  public BookListAdapter.BookCallback getCallback() {
    return mCallback;
  }

  public abstract void setBookIndex(@Nullable Integer BookIndex);

  @Nullable
  public Integer getBookIndex() {
    return mBookIndex;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both forms inflate
    // the same item_book layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return ViewDataBinding.<ItemBookBinding>inflateInternal(inflater, R.layout.item_book, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a view with no parent and no layout parameters taken from one.
    return ViewDataBinding.<ItemBookBinding>inflateInternal(inflater, R.layout.item_book, null, false, component);
  }

  public static ItemBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view using the item_book layout id, then casts
    // it to this type.
    return (ItemBookBinding)bind(component, view, R.layout.item_book);
  }
}
