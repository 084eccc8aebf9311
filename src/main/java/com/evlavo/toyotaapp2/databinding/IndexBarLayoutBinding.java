package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

/**
 * Binding for R.layout.index_bar_layout: start, middle and end slots, each an image in a card
 * holder with a caption, over a background image. The bindable hasShadow flag drives a separate
 * image that has no field here.
 */
public abstract class IndexBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView imgIndexEnd;

  @NonNull
  public final CardView imgIndexEndHolder;

  @NonNull
  public final ImageView imgIndexMiddle;

  @NonNull
  public final CardView imgIndexMiddleHolder;

  @NonNull
  public final ImageView imgIndexStart;

  @NonNull
  public final CardView imgIndexStartHolder;

  @NonNull
  public final TextView txtIndexEnd;

  @NonNull
  public final TextView txtIndexMiddle;

  @NonNull
  public final TextView txtIndexStart;

  /**
   * Stays null until set. The implementation unboxes null to false and passes it to
   * DataBindingAdapter.setVisible for the unnamed image, not for background.
   */
  @Bindable
  protected Boolean mHasShadow;

  /**
   * The subclass passes views in this alphabetical parameter order, not layout order. Neighbouring
   * parameters share a type, so a swap compiles and binds the wrong view.
   */
  protected IndexBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView imgIndexEnd, CardView imgIndexEndHolder,
      ImageView imgIndexMiddle, CardView imgIndexMiddleHolder, ImageView imgIndexStart,
      CardView imgIndexStartHolder, TextView txtIndexEnd, TextView txtIndexMiddle,
      TextView txtIndexStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.imgIndexEnd = imgIndexEnd;
    this.imgIndexEndHolder = imgIndexEndHolder;
    this.imgIndexMiddle = imgIndexMiddle;
    this.imgIndexMiddleHolder = imgIndexMiddleHolder;
    this.imgIndexStart = imgIndexStart;
    this.imgIndexStartHolder = imgIndexStartHolder;
    this.txtIndexEnd = txtIndexEnd;
    this.txtIndexMiddle = txtIndexMiddle;
    this.txtIndexStart = txtIndexStart;
  }

  public abstract void setHasShadow(@Nullable Boolean HasShadow);

  @Nullable
  public Boolean getHasShadow() {
    // Returns the raw value, which can be null even though the view was bound with false.
    return mHasShadow;
  }

  @NonNull
  public static IndexBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives as parameter the LayoutInflater and the ViewGroup to whom these views
   * will be attached to. With the aid of the LayoutInflater the XML is parsed on runtime to
   * build the corresponding layout and the ViewGroup will correspond to this layout parent.
   * @param inflater The LayoutInflater object.
   * @param root The view group that is the parent of the inflated hierarchy.
   * @param attachToRoot True if the inflated hierarchy should be attached to the root parameter,
   *                     false otherwise.
   * @param component The DataBindingComponent
   * @return The IndexBarLayoutBinding instance with data binding
   */
  @Deprecated
  @NonNull
  public static IndexBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexBarLayoutBinding>inflateInternal(inflater, R.layout.index_bar_layout, root, attachToRoot, component);
  }

  /**
   * This is a versions that only receives the LayoutInflater as the parameter, this is a convenient
   * method since some times the ViewGroup is not known at the moment. In this case the ViewGroup of
   * the layout will remain unattached, meaning that explicitly we would have to attach it to its
   * parent.
   * @param inflater The LayoutInflater object for this layout.
   * @return The IndexBarLayoutBinding instance with data binding.
   */
  @NonNull
  public static IndexBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is an auxiliary function to inflate the layout without a parent, using the given
   * component.
   * @param inflater The LayoutInflater object for this layout.
   * @param component The DataBindingComponent.
   * @return The IndexBarLayoutBinding instance with data binding.
   */
  @Deprecated
  @NonNull
  public static IndexBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndexBarLayoutBinding>inflateInternal(inflater, R.layout.index_bar_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from index_bar_layout rather than inflating a new one.
   */
  public static IndexBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexBarLayoutBinding)bind(component, view, R.layout.index_bar_layout);
  }
}
