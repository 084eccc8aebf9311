/*
 * Gives typed access to the main activity's four views and holds the single isFragmentClickable
 * variable. The value is set through setIsFragmentClickable, which ActivityMainBindingImpl
 * implements: it marks the value dirty and schedules a rebind that shows or hides fragmentBlocker.
 * The getter returns the last value set, without conversion.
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
import androidx.fragment.app.FragmentContainerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.BottomNavigationBar;
import com.evlavo.toyotaapp2.customs.DrawerMenu;

/**
 * Binding for activity_main: the navigation host, the bottom bar, the drawer menu and a blocker
 * that takes the touches meant for the fragments while they must not be clicked.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationBar bottomBar;

  @NonNull
  public final DrawerMenu drawerMenu;

  @NonNull
  public final View fragmentBlocker;

  @NonNull
  public final FragmentContainerView hostFragment;

  /**
   * Starts as null. The subclass unboxes null as false, so an unset value acts like false and the
   * blocker is shown.
   */
  @Bindable
  protected Boolean mIsFragmentClickable;

  /**
   * Receives the four views that the subclass found. _localFieldCount is 0 because no observable
   * fields are watched.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationBar bottomBar, DrawerMenu drawerMenu, View fragmentBlocker,
      FragmentContainerView hostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.drawerMenu = drawerMenu;
    this.fragmentBlocker = fragmentBlocker;
    this.hostFragment = hostFragment;
  }

  /**
   * A new value does not reach the view at once; it is applied on the next executeBindings pass.
   */
  public abstract void setIsFragmentClickable(@Nullable Boolean isFragmentClickable);

  @Nullable
  public Boolean getIsFragmentClickable() {
    // May be null, meaning no value was set or null was passed; it is not unboxed here.
    return mIsFragmentClickable;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. A non-null root lends its layout parameters
    // even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent (root is null and attachToRoot is false), so the caller must attach
    // the returned view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_main. The layout id selects which binding class
    // is built, which makes the cast hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
