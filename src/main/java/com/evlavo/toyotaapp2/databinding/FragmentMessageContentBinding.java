/*
 * Gives typed access to the views of the fragment_message_content layout and to one bound
 * MessageContentViewModel. The view model sits in a protected field that a subclass fills through
 * the abstract setter, and getViewModel returns that field. Instances come from the static inflate
 * methods, which inflate R.layout.fragment_message_content, or from bind, which wraps an existing
 * view of that layout. The forms that take no component use DataBindingUtil's default one.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.MediaVideoView;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.viewmodels.MessageContentViewModel;

/**
 * Each view field is final and assigned once in the constructor, so the references stay fixed for
 * the binding's lifetime.
 */
public abstract class FragmentMessageContentBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout contentHolder;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MediaVideoView mediaVideoView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView topText;

  /**
   * Holds the view model that the subclass reads text, visibility and media values from; null is
   * allowed.
   */
  @Bindable
  protected MessageContentViewModel mViewModel;

  /**
   * Stores each view argument into the field of the same name. The arguments are positional, so
   * two of the same type, such as the TextViews or the Guidelines, would be swapped silently if
   * passed out of order.
   */
  protected FragmentMessageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, Space bottomNavSpacer, TextView bottomText,
      ConstraintLayout contentHolder, TextView dateText, TextView dayText, ImageView deleteImg,
      Guideline endGuideline, MediaVideoView mediaVideoView, ScrollView scrollView,
      Guideline startGuideline, CardView topHolder, TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.bottomText = bottomText;
    this.contentHolder = contentHolder;
    this.dateText = dateText;
    this.dayText = dayText;
    this.deleteImg = deleteImg;
    this.endGuideline = endGuideline;
    this.mediaVideoView = mediaVideoView;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.topText = topText;
  }

  /**
   * The implementing subclass stores the value, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MessageContentViewModel viewModel);

  @Nullable
  public MessageContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. root may be null, and the view is attached
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageContentBinding>inflateInternal(inflater, R.layout.fragment_message_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageContentBinding>inflateInternal(inflater, R.layout.fragment_message_content, null, false, component);
  }

  /**
   * The given view must have been inflated from fragment_message_content for the cast in the
   * two-argument form to succeed.
   */
  public static FragmentMessageContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageContentBinding)bind(component, view, R.layout.fragment_message_content);
  }
}
