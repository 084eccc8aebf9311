/*
 * Declares the constraint layout and text view of R.layout.item_calender_slot_item, plus a
 * bindable CalendarItem field that a subclass sets through an abstract setter. The static inflate
 * and bind overloads build a binding or attach one to an existing view. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() on, and every path ends in
 * ViewDataBinding.inflateInternal or bind with the item_calender_slot_item layout id.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.CalendarItem;

public abstract class ItemCalenderSlotItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout calenderBackground;

  @NonNull
  public final TextView calenderTxt;

  @Bindable
  protected CalendarItem mCalenderItem;

  /**
   * Keeps the background layout and the text view after the superclass records the component, the
   * root view and the observed field count.
   */
  protected ItemCalenderSlotItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout calenderBackground, TextView calenderTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calenderBackground = calenderBackground;
    this.calenderTxt = calenderTxt;
  }

  /**
   * Left abstract so the subclass decides which dirty bit to set and when to rebind; the getter
   * returns whatever was last stored, including null.
   */
  public abstract void setCalenderItem(@Nullable CalendarItem calenderItem);

  @Nullable
  public CalendarItem getCalenderItem() {
    return mCalenderItem;
  }

  @NonNull
  public static ItemCalenderSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload and the four-argument form inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCalenderSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // its layout parameters.
    return ViewDataBinding.<ItemCalenderSlotItemBinding>inflateInternal(inflater, R.layout.item_calender_slot_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalenderSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated single-inflater form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCalenderSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and without attaching, so a caller must add it to a
    // container.
    return ViewDataBinding.<ItemCalenderSlotItemBinding>inflateInternal(inflater, R.layout.item_calender_slot_item, null, false, component);
  }

  public static ItemCalenderSlotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCalenderSlotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the existing binding for a view of the slot layout and casts it to this type.
    return (ItemCalenderSlotItemBinding)bind(component, view, R.layout.item_calender_slot_item);
  }
}
