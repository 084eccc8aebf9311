/*
 * Declares the typed binding for the fragment_myprofile layout. It holds final references to ten
 * named views, including a RecyclerView and a ToyotaActionBar. It also holds five bindable
 * variables: the account, a ProfileAccountAdapter, the car data, a click listener and a selected
 * item. Instances come from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding and cast the result to this type. Variables change only through the abstract
 * setters and are read back through the getters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

/**
 * Views are assigned once in the constructor and stay non-null for the life of the binding.
 */
public abstract class FragmentMyprofileBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final TextView btnEditDetails;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtPhoneTitle;

  @NonNull
  public final TextView txtUserFirstName;

  @NonNull
  public final TextView txtUserLastName;

  @Bindable
  protected AccountModel mAccount;

  /**
   * This class only stores the adapter; nothing here attaches it to profileList.
   */
  @Bindable
  protected ProfileAccountAdapter mAccountAdapter;

  @Bindable
  protected ImporterLoginResponseModel mCarData;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * mSelectedItem is a boxed Integer, so null, meaning not set, is distinct from 0. Unboxing it
   * without a null check throws NullPointerException.
   */
  @Bindable
  protected Integer mSelectedItem;

  /**
   * Arguments are stored in the order given. Several share a type, so a subclass that swaps them
   * still compiles but wires the wrong view.
   */
  protected FragmentMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Space bottomNavSpacer, TextView btnEditDetails,
      Guideline endGuideline, RecyclerView profileList, Guideline startGuideline,
      CardView topHolder, TextView txtPhoneTitle, TextView txtUserFirstName,
      TextView txtUserLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.btnEditDetails = btnEditDetails;
    this.endGuideline = endGuideline;
    this.profileList = profileList;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtPhoneTitle = txtPhoneTitle;
    this.txtUserFirstName = txtUserFirstName;
    this.txtUserLastName = txtUserLastName;
  }

  /**
   * Each getter returns the last value set, or null before the matching setter is called.
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public AccountModel getAccount() {
    return mAccount;
  }

  @Nullable
  public ProfileAccountAdapter getAccountAdapter() {
    return mAccountAdapter;
  }

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  @Nullable
  public Integer getSelectedItem() {
    return mSelectedItem;
  }

  /**
   * The setters are abstract, leaving storage, change tracking and view refresh to the concrete
   * subclass.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  public abstract void setAccount(@Nullable AccountModel account);

  public abstract void setAccountAdapter(@Nullable ProfileAccountAdapter accountAdapter);

  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  public abstract void setSelectedItem(@Nullable Integer selectedItem);

  /**
   * Inflates under root with the default component, attaching only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root view comes back detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, null, false, component);
  }

  public static FragmentMyprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_myprofile, with the lookup keyed by that layout id
   * and the result cast to this type.
   */
  @Deprecated
  public static FragmentMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyprofileBinding)bind(component, view, R.layout.fragment_myprofile);
  }
}
