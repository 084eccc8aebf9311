/*
 * Declares the video view, the image view and the play and expand buttons of the media layout,
 * along with a bindable isVideoType flag and static factories that inflate or bind the layout. A
 * subclass passes the four views to the constructor and implements setIsVideoType, and
 * getIsVideoType returns the field that setter writes. The inflate overloads end in
 * inflateInternal with R.layout.media_video_layout. The bind overloads look up the binding of an
 * existing root view for that layout id.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for media_video_layout: a video view, the image shown for images and as a video
 * preview, and the play and expand buttons.
 */
public abstract class MediaVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandImageBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final VideoView videoView;

  /**
   * A primitive boolean, so it reads false until setIsVideoType changes it, never null.
   */
  @Bindable
  protected boolean mIsVideoType;

  /**
   * The view arguments are stored once in final fields. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected MediaVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandImageBtn, ImageView imageView, ImageView playBtn, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandImageBtn = expandImageBtn;
    this.imageView = imageView;
    this.playBtn = playBtn;
    this.videoView = videoView;
  }

  public abstract void setIsVideoType(boolean isVideoType);

  public boolean getIsVideoType() {
    return mIsVideoType;
  }

  @NonNull
  public static MediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload it delegates to is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaVideoLayoutBinding>inflateInternal(inflater, R.layout.media_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view unattached, so the caller adds getRoot()
    // to its container.
    return ViewDataBinding.<MediaVideoLayoutBinding>inflateInternal(inflater, R.layout.media_video_layout, null, false, component);
  }

  public static MediaVideoLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of media_video_layout.
    return (MediaVideoLayoutBinding)bind(component, view, R.layout.media_video_layout);
  }
}
