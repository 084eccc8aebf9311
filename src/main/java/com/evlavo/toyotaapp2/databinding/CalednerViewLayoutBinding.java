/*
 * Holds typed references to eight views of the caledner_view_layout layout: a progress bar, two
 * RecyclerViews, a month label and four arrow images. It also offers static entry points that
 * either inflate that layout or attach to a view already inflated from it. Each inflate or bind
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated sibling. That sibling hands the layout id to ViewDataBinding, which creates
 * the concrete subclass, and the subclass then calls the protected constructor with the views it
 * has located. No bindable variable is declared, so the class serves only for view lookup.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;

@SuppressWarnings("unchecked")
public abstract class CalednerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar calenderBusy;

  @NonNull
  public final RecyclerView calenderDaysList;

  @NonNull
  public final TextView calenderMonthName;

  @NonNull
  public final RecyclerView calenderSlotsList;

  @NonNull
  public final ImageView imgMonthNext;

  @NonNull
  public final ImageView imgMonthPrev;

  @NonNull
  public final ImageView imgNextSlot;

  @NonNull
  public final ImageView imgPrevSlot;

  /**
   * The views arrive already located and cast; the constructor only stores them, so each public
   * field is set once and stays final. _localFieldCount goes straight to ViewDataBinding, which
   * sizes its observer slots from it.
   */
  protected CalednerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar calenderBusy, RecyclerView calenderDaysList, TextView calenderMonthName,
      RecyclerView calenderSlotsList, ImageView imgMonthNext, ImageView imgMonthPrev,
      ImageView imgNextSlot, ImageView imgPrevSlot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calenderBusy = calenderBusy;
    this.calenderDaysList = calenderDaysList;
    this.calenderMonthName = calenderMonthName;
    this.calenderSlotsList = calenderSlotsList;
    this.imgMonthNext = imgMonthNext;
    this.imgMonthPrev = imgMonthPrev;
    this.imgNextSlot = imgNextSlot;
    this.imgPrevSlot = imgPrevSlot;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout params and the caller must add getRoot() itself.
   */
  @NonNull
  public static CalednerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.caledner_view_layout, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static CalednerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalednerViewLayoutBinding>inflateInternal(inflater, R.layout.caledner_view_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout params from a container and is attached nowhere,
   * so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static CalednerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.caledner_view_layout, null, false, component)
   */
  @Deprecated
  @NonNull
  public static CalednerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalednerViewLayoutBinding>inflateInternal(inflater, R.layout.caledner_view_layout, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from caledner_view_layout, because the layout id
   * is used to pick the binding type.
   */
  public static CalednerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CalednerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for
    // caledner_view_layout.
    return (CalednerViewLayoutBinding)bind(component, view, R.layout.caledner_view_layout);
  }
}
