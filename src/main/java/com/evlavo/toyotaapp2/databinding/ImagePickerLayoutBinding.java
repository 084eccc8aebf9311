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

/**
 * Binding for R.layout.image_picker_layout. It exposes the two views found by id and the edit
 * button, plus one bindable flag, hasEditBtn, whose setter the concrete subclass supplies.
 */
public abstract class ImagePickerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final TextView TextView;

  @NonNull
  public final ImageView editButton;

  /**
   * Stays null until set. The implementation unboxes null to false before passing it to
   * DataBindingAdapter.setVisible for the edit button.
   */
  @Bindable
  protected Boolean mHasEditBtn;

  /**
   * The subclass must pass the views in this parameter order. ImageView and editButton share a
   * type, so swapping them still compiles and binds the wrong view.
   */
  protected ImagePickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageView, TextView TextView, ImageView editButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView = ImageView;
    this.TextView = TextView;
    this.editButton = editButton;
  }

  public abstract void setHasEditBtn(@Nullable Boolean HasEditBtn);

  @Nullable
  public Boolean getHasEditBtn() {
    // Returns the raw value, so callers can see null even though the view was bound with false.
    return mHasEditBtn;
  }

  @NonNull
  public static ImagePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The ImagePickerLayoutBinding instance with data binding
   */
  @Deprecated
  @NonNull
  public static ImagePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagePickerLayoutBinding>inflateInternal(inflater, R.layout.image_picker_layout, root, attachToRoot, component);
  }

  /**
   * This is a versions that only receives the LayoutInflater as the parameter, this is a convenient
   * method since some times the ViewGroup is not known at the moment. In this case the ViewGroup of
   * the layout will remain unattached, meaning that explicitly we would have to attach it to its
   * parent.
   * @param inflater The LayoutInflater object for this layout.
   * @return The ImagePickerLayoutBinding instance with data binding.
   */
  @NonNull
  public static ImagePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is an auxiliary function to inflate the layout without a parent, using the given
   * component.
   * @param inflater The LayoutInflater object for this layout.
   * @param component The DataBindingComponent.
   * @return The ImagePickerLayoutBinding instance with data binding.
   */
  @Deprecated
  @NonNull
  public static ImagePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePickerLayoutBinding>inflateInternal(inflater, R.layout.image_picker_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from image_picker_layout instead of inflating a new one.
   */
  public static ImagePickerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePickerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImagePickerLayoutBinding)bind(component, view, R.layout.image_picker_layout);
  }
}
