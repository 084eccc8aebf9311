/*
 * Exposes typed references to the views of the fragment_messages_list layout, together with two
 * bound values: whether there are messages, and a MessagesAdapter. A subclass supplies the
 * abstract setters, and the getters return the values those setters last stored. The static
 * inflate methods build an instance from R.layout.fragment_messages_list. The bind methods wrap an
 * already inflated view of that layout, using DataBindingUtil's default component when none is
 * passed.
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
import com.evlavo.toyotaapp2.adapters.MessagesAdapter;
import com.evlavo.toyotaapp2.customs.MessagesActionBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public abstract class FragmentMessagesListBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MessagesActionBar messagesActionBar;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final TextView noMessagesText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  /**
   * Boxed Boolean, so it may hold null as well as true or false.
   */
  @Bindable
  protected Boolean mHasMessages;

  /**
   * Holds the adapter exactly as last set; this class does not attach it to any view.
   */
  @Bindable
  protected MessagesAdapter mMessagesAdapter;

  /**
   * Arguments are positional and stored into the fields of the same name. The two Guidelines share
   * a type, so passing them in swapped order would still compile.
   */
  protected FragmentMessagesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Space bottomNavSpacer, Guideline endGuideline,
      MessagesActionBar messagesActionBar, RecyclerView messagesRecyclerView, TextView noMessagesText,
      Guideline startGuideline, CardView topHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.messagesActionBar = messagesActionBar;
    this.messagesRecyclerView = messagesRecyclerView;
    this.noMessagesText = noMessagesText;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
  }

  /**
   * Accepts null; how null, true and false are shown is left to the implementing subclass.
   */
  public abstract void setHasMessages(@Nullable Boolean hasMessages);

  @Nullable
  public Boolean getHasMessages() {
    return mHasMessages;
  }

  public abstract void setMessagesAdapter(@Nullable MessagesAdapter messagesAdapter);

  @Nullable
  public MessagesAdapter getMessagesAdapter() {
    return mMessagesAdapter;
  }

  /**
   * Uses DataBindingUtil's default component and inflates into root, attaching only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagesListBinding>inflateInternal(inflater, R.layout.fragment_messages_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view.
   */
  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagesListBinding>inflateInternal(inflater, R.layout.fragment_messages_list, null, false, component);
  }

  /**
   * Requires a view inflated from fragment_messages_list, since the result is cast to this type.
   */
  public static FragmentMessagesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessagesListBinding)bind(component, view, R.layout.fragment_messages_list);
  }
}
