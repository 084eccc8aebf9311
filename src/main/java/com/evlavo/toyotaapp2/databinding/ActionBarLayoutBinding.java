/*
 * Gives typed access to the six views of action_bar_layout, either by inflating the layout or by
 * wrapping a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding, which builds the ActionBarLayoutBindingImpl subclass and passes the views it
 * found to the constructor below. Callers then reach the views through the final fields.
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

import com.evlavo.toyotaapp2.R;

/**
 * Binding for action_bar_layout, the header of ToyotaActionBar: back and exit buttons, title,
 * comment with its action icon, and a busy indicator. It has no variables.
 */
public abstract class ActionBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView commentAction;

  @NonNull
  public final TextView commentTxt;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ProgressBar prgBusy;

  @NonNull
  public final TextView titleTxt;

  /**
   * Receives the views that the subclass found by id. _localFieldCount is the number of observable
   * fields the base class watches, and the subclass passes 0.
   */
  protected ActionBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView commentAction, TextView commentTxt, ImageView exitBtn,
      ProgressBar prgBusy, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.commentAction = commentAction;
    this.commentTxt = commentTxt;
    this.exitBtn = exitBtn;
    this.prgBusy = prgBusy;
    this.titleTxt = titleTxt;
  }

  /**
   * Supplies the default binding component. When root is non-null, the returned view takes its
   * layout parameters from root even if attachToRoot is false.
   */
  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates action_bar_layout and returns the binding for it; the inflated tree is reached
    // through getRoot().
    return ViewDataBinding.<ActionBarLayoutBinding>inflateInternal(inflater, R.layout.action_bar_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned view has no parent until the
   * caller adds it to one.
   */
  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionBarLayoutBinding>inflateInternal(inflater, R.layout.action_bar_layout, null, false, component);
  }

  /**
   * Maps an existing view instead of inflating a new one; the view must come from
   * action_bar_layout.
   */
  public static ActionBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, which is why the cast
    // holds.
    return (ActionBarLayoutBinding)bind(component, view, R.layout.action_bar_layout);
  }
}
