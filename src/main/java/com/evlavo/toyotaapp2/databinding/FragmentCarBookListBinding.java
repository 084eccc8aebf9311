/*
 * Declares the car book list screen's views and one bindable BookListAdapter, with the setter left
 * abstract for a subclass that applies it to the list. inflate loads fragment_car_book_list
 * through ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.BookListAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public abstract class FragmentCarBookListBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  /**
   * The adapter last passed to setBooklistadapter. The getter returns it even before the rebind
   * that puts it on messagesRecyclerView has run.
   */
  @Bindable
  protected BookListAdapter mBooklistadapter;

  /**
   * Only stores views already found in the layout; the view arguments come from the subclass's
   * bindings array.
   */
  protected FragmentCarBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Guideline endGuideline, RecyclerView messagesRecyclerView,
      Guideline startGuideline, CardView topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.endGuideline = endGuideline;
    this.messagesRecyclerView = messagesRecyclerView;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
  }

  public abstract void setBooklistadapter(@Nullable BookListAdapter booklistadapter);

  @Nullable
  public BookListAdapter getBooklistadapter() {
    return mBooklistadapter;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned view.
   */
  @NonNull
  public static FragmentCarBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarBookListBinding>inflateInternal(inflater, R.layout.fragment_car_book_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentCarBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarBookListBinding>inflateInternal(inflater, R.layout.fragment_car_book_list, null, false, component);
  }

  /**
   * Creates the binding for a view already inflated from this layout, using the default component.
   */
  public static FragmentCarBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCarBookListBinding)bind(component, view, R.layout.fragment_car_book_list);
  }
}
