/*
 * Holds typed references to the views of the fragment_main layout and to four bound values: a
 * click listener, an account, car data and a user type. A subclass supplies the abstract setters,
 * and the getters here return whatever those setters last stored in the protected fields. The
 * static inflate methods create an instance by inflating R.layout.fragment_main. The bind methods
 * wrap a view that already holds that layout. Both go through ViewDataBinding and use
 * DataBindingUtil's default component when none is given.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.LoadableImage;
import com.evlavo.toyotaapp2.customs.MessagesActionBar;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LoadableImage imgCar;

  @NonNull
  public final ViewPager mainScreenMenu;

  @NonNull
  public final MessagesActionBar messagesActionBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TabLayout tabIndex;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtGreetings;

  /**
   * Stored by setListener and returned unchanged by getListener; null is allowed.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected AccountModel mAccount;

  @Bindable
  protected ImporterLoginResponseModel mCarData;

  /**
   * Boxed, so besides any int value it may also hold null.
   */
  @Bindable
  protected Integer mUserType;

  /**
   * _localFieldCount is passed on to ViewDataBinding. Each view argument is stored as-is into the
   * field of the same name. The arguments are positional, so the two Guidelines would be swapped
   * silently if passed out of order.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomNavSpacer, Guideline endGuideline, LoadableImage imgCar, ViewPager mainScreenMenu,
      MessagesActionBar messagesActionBar, Guideline startGuideline, TabLayout tabIndex,
      CardView topHolder, TextView txtGreetings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.imgCar = imgCar;
    this.mainScreenMenu = mainScreenMenu;
    this.messagesActionBar = messagesActionBar;
    this.startGuideline = startGuideline;
    this.tabIndex = tabIndex;
    this.topHolder = topHolder;
    this.txtGreetings = txtGreetings;
  }

  /**
   * Left abstract; the implementing subclass decides whether storing a listener also affects
   * pending bindings.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setAccount(@Nullable AccountModel account);

  @Nullable
  public AccountModel getAccount() {
    return mAccount;
  }

  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  public abstract void setUserType(@Nullable Integer userType);

  @Nullable
  public Integer getUserType() {
    return mUserType;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component. root may be
   * null, and the inflated layout is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Meant for a view already inflated from fragment_main, because the two-argument form casts the
   * result to this type.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
