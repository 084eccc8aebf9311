/*
 * Abstract binding for the messages action bar layout that holds the three image views and the two
 * @Bindable flags. The setters are abstract so the concrete subclass can both store a value and
 * refresh the views. Every inflate overload ends in inflateInternal with this layout's id. Those
 * without a component pass DataBindingUtil's default, and the single-argument form inflates with
 * no parent and does not attach. bind wraps a view already inflated from this layout.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for messages_action_bar_layout: the messages icon, its unread variant and the dial
 * button.
 */
public abstract class MessagesActionBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialToyotaImg;

  @NonNull
  public final ImageView messageImg;

  @NonNull
  public final ImageView messageUnreadImg;

  /**
   * Protected so the subclass setters can write it directly; it stays false until a setter runs.
   */
  @Bindable
  protected boolean mHasUnreadMessages;

  @Bindable
  protected boolean mHasDialBtn;

  protected MessagesActionBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialToyotaImg, ImageView messageImg,
      ImageView messageUnreadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialToyotaImg = dialToyotaImg;
    this.messageImg = messageImg;
    this.messageUnreadImg = messageUnreadImg;
  }

  public abstract void setHasUnreadMessages(boolean hasUnreadMessages);

  /**
   * Returns the last stored value, not anything read back from the views.
   */
  public boolean getHasUnreadMessages() {
    return mHasUnreadMessages;
  }

  public abstract void setHasDialBtn(boolean hasDialBtn);

  public boolean getHasDialBtn() {
    return mHasDialBtn;
  }

  @NonNull
  public static MessagesActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessagesActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessagesActionBarLayoutBinding>inflateInternal(inflater, R.layout.messages_action_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MessagesActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessagesActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessagesActionBarLayoutBinding>inflateInternal(inflater, R.layout.messages_action_bar_layout, null, false, component);
  }

  public static MessagesActionBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessagesActionBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns its general binding type, so the result is cast to this class.
    return (MessagesActionBarLayoutBinding)bind(component, view, R.layout.messages_action_bar_layout);
  }
}
