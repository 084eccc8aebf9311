/*
 * Declares the views and bound values for one message row built from layout item_message: four
 * TextViews, an ImageView, a callback, an index and a Message. The setters are abstract, so the
 * concrete binding decides how each change is recorded and redrawn. The getters return the stored
 * fields directly. The static inflate and bind factories create or wrap a row by passing
 * R.layout.item_message to ViewDataBinding.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.MessagesAdapter;
import com.evlavo.toyotaapp2.models.Message;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView titleUnreadTxt;

  @NonNull
  public final ImageView unreadDotIcon;

  @Bindable
  protected MessagesAdapter.MessageCallback mCallback;

  @Bindable
  protected Integer mMessageIndex;

  @Bindable
  protected Message mMessageModel;

  /**
   * The subclass passes in views it has already located in its binding array, so its constructor
   * must supply them in exactly this order.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTxt, TextView timeTxt, TextView titleTxt, TextView titleUnreadTxt,
      ImageView unreadDotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTxt = bodyTxt;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.titleUnreadTxt = titleUnreadTxt;
    this.unreadDotIcon = unreadDotIcon;
  }

  /**
   * The concrete binding overrides this to store the value, mark it dirty and request a rebind.
   */
  public abstract void setCallback(@Nullable MessagesAdapter.MessageCallback Callback);

  @Nullable
  public MessagesAdapter.MessageCallback getCallback() {
    return mCallback;
  }

  public abstract void setMessageIndex(@Nullable Integer MessageIndex);

  @Nullable
  public Integer getMessageIndex() {
    return mMessageIndex;
  }

  public abstract void setMessageModel(@Nullable Message MessageModel);

  @Nullable
  public Message getMessageModel() {
    return mMessageModel;
  }

  /**
   * Passes the default component so callers need not supply one. The row is added to root only
   * when attachToRoot is true; otherwise root only supplies layout params.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root gets no parent layout params until it is attached
   * elsewhere.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, and the cast relies on
   * that view coming from item_message.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
