/*
 * Gives typed access to the bottom bar's two Lottie animation views and five tab text views, by
 * inflating bottom_navigation_bar_layout or by wrapping a view made from it. Each overload ends in
 * ViewDataBinding, which builds the subclass and passes the found views to the constructor. The
 * binding holds no state beyond these references.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for bottom_navigation_bar_layout: two Lottie backgrounds that take turns and five tab
 * buttons over them. It has no variables.
 */
public abstract class BottomNavigationBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView anim1;

  @NonNull
  public final LottieAnimationView anim2;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  /**
   * Stores the seven views the subclass found by id. The base constructor gets 0 as
   * _localFieldCount, since nothing is observed.
   */
  protected BottomNavigationBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView anim1, LottieAnimationView anim2, TextView btn1,
      TextView btn2, TextView btn3, TextView btn4, TextView btn5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim1 = anim1;
    this.anim2 = anim2;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
  }

  @NonNull
  public static BottomNavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. If root is non-null, the view takes layout parameters
    // from it whether or not it is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, which creates the subclass and its views; getRoot() gives the top
    // ConstraintLayout.
    return ViewDataBinding.<BottomNavigationBarLayoutBinding>inflateInternal(inflater, R.layout.bottom_navigation_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomNavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomNavigationBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationBarLayoutBinding>inflateInternal(inflater, R.layout.bottom_navigation_bar_layout, null, false, component);
  }

  public static BottomNavigationBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavigationBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which class to build, so the cast holds when the view
    // came from bottom_navigation_bar_layout.
    return (BottomNavigationBarLayoutBinding)bind(component, view, R.layout.bottom_navigation_bar_layout);
  }
}
