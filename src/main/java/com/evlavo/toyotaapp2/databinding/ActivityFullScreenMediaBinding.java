/*
 * Gives typed access to the single MediaVideoView of activity_full_screen_media, by inflating that
 * layout or by wrapping a view already inflated from it. All overloads end in ViewDataBinding,
 * which creates the matching subclass and passes the view it found to the constructor.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.MediaVideoView;

/**
 * Binding for activity_full_screen_media: one MediaVideoView filling the screen.
 */
public abstract class ActivityFullScreenMediaBinding extends ViewDataBinding {
  @NonNull
  public final MediaVideoView mediaView;

  /**
   * Receives the media view from the subclass, which found it by id. The base constructor gets the
   * observable-field count, which is 0 here.
   */
  protected ActivityFullScreenMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaVideoView mediaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaView = mediaView;
  }

  @NonNull
  public static ActivityFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. If root is non-null, the returned view takes layout
    // parameters from it even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenMediaBinding>inflateInternal(inflater, R.layout.activity_full_screen_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenMediaBinding>inflateInternal(inflater, R.layout.activity_full_screen_media, null, false, component);
  }

  public static ActivityFullScreenMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view instead of inflating one. The cast holds only when the view comes from
    // activity_full_screen_media.
    return (ActivityFullScreenMediaBinding)bind(component, view, R.layout.activity_full_screen_media);
  }
}
