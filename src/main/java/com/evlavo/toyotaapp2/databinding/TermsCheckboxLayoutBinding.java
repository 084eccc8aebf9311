/*
 * Describes the views of the terms_checkbox_layout layout as final fields and holds one bindable
 * click listener. The inflate and bind helpers all pass R.layout.terms_checkbox_layout to
 * ViewDataBinding.inflateInternal or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so what comes back is the concrete subclass that the
 * component resolves for that layout. Subclasses must implement setClickListener, which is how the
 * listener reaches the views.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public abstract class TermsCheckboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox1;

  @NonNull
  public final TextView linkedTxt;

  @NonNull
  public final TextView prefixTxt;

  @NonNull
  public final TextView suffixTxt;

  /**
   * Backing value for the clickListener variable. It is only read back unchanged by
   * getClickListener and stays null until a subclass stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Only the four views are kept here. _localFieldCount goes to ViewDataBinding, which tracks that
   * many observable local fields for the subclass.
   */
  protected TermsCheckboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox1, TextView linkedTxt, TextView prefixTxt, TextView suffixTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox1 = checkbox1;
    this.linkedTxt = linkedTxt;
    this.prefixTxt = prefixTxt;
    this.suffixTxt = suffixTxt;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static TermsCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout parameters.
    return ViewDataBinding.<TermsCheckboxLayoutBinding>inflateInternal(inflater, R.layout.terms_checkbox_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TermsCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TermsCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<TermsCheckboxLayoutBinding>inflateInternal(inflater, R.layout.terms_checkbox_layout, null, false, component);
  }

  public static TermsCheckboxLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsCheckboxLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree, looked up by the terms_checkbox_layout id, so the view
    // is expected to come from that layout.
    return (TermsCheckboxLayoutBinding)bind(component, view, R.layout.terms_checkbox_layout);
  }
}
