/*
 * Declares the card view and the text view of R.layout.item_calender_item, plus a bindable
 * CalendarItem field whose abstract setter a subclass implements. The static inflate and bind
 * overloads create the binding or attach it to an existing view. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() on, and each ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.CalendarItem;

public abstract class ItemCalenderItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView calenderBackground;

  @NonNull
  public final TextView calenderTxt;

  @Bindable
  protected CalendarItem mCalenderItem;

  /**
   * Stores both views after the superclass records the component, the root view and the number of
   * observed fields.
   */
  protected ItemCalenderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView calenderBackground, TextView calenderTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calenderBackground = calenderBackground;
    this.calenderTxt = calenderTxt;
  }

  /**
   * The setter is abstract so the subclass can mark a dirty bit and schedule a rebind; the getter
   * only returns the stored item, which may be null.
   */
  public abstract void setCalenderItem(@Nullable CalendarItem calenderItem);

  @Nullable
  public CalendarItem getCalenderItem() {
    return mCalenderItem;
  }

  @NonNull
  public static ItemCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so the two calls behave the
    // same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated card
    // is also added to root.
    return ViewDataBinding.<ItemCalenderItemBinding>inflateInternal(inflater, R.layout.item_calender_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout parameters from a container.
    return ViewDataBinding.<ItemCalenderItemBinding>inflateInternal(inflater, R.layout.item_calender_item, null, false, component);
  }

  public static ItemCalenderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCalenderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_calender_item, cast to this type.
    return (ItemCalenderItemBinding)bind(component, view, R.layout.item_calender_item);
  }
}
