/*
 * Declares the accident-documents layout's view references, three bindable variables and the
 * static entry points that inflate or bind it. The constructor stores nine views in final public
 * fields. The protected bindable fields hold a click listener, a list adapter and a linear layout
 * manager. Getters expose them, and only abstract setters in a subclass may write them. Every
 * inflate and bind overload uses R.layout.fragment_accident_docs, and the shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.AccidentDocsAdapter;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;

public abstract class FragmentAccidentDocsBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar actionBar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final IndexMarkerBar indexHolder;

  @NonNull
  public final ToyotaInputField otherDriverPhone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final ToyotaInputField witnessName;

  @NonNull
  public final ToyotaInputField witnessPhone;

  /**
   * The three bindable fields stay null until a setter stores a value, and the getters return
   * whatever the last setter stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected AccidentDocsAdapter mAdapter;

  @Bindable
  protected LinearLayoutManager mLayoutManager;

  /**
   * Three ToyotaInputField views share this parameter type. A caller that swaps otherDriverPhone,
   * witnessName or witnessPhone still compiles but binds the wrong field.
   */
  protected FragmentAccidentDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar actionBar, Button continueBtn, IndexMarkerBar indexHolder,
      ToyotaInputField otherDriverPhone, RecyclerView recyclerView, ScrollView scrollView,
      CardView topHolder, ToyotaInputField witnessName, ToyotaInputField witnessPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.continueBtn = continueBtn;
    this.indexHolder = indexHolder;
    this.otherDriverPhone = otherDriverPhone;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topHolder = topHolder;
    this.witnessName = witnessName;
    this.witnessPhone = witnessPhone;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The adapter and layout manager are set separately and both accept null, so a subclass must
   * handle either being missing.
   */
  public abstract void setAdapter(@Nullable AccidentDocsAdapter adapter);

  @Nullable
  public AccidentDocsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static FragmentAccidentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccidentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentAccidentDocsBinding)ViewDataBinding.<FragmentAccidentDocsBinding>inflateInternal(inflater, R.layout.fragment_accident_docs, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentAccidentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccidentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root stays unattached and gets no layout parameters from a container.
    return (FragmentAccidentDocsBinding)ViewDataBinding.<FragmentAccidentDocsBinding>inflateInternal(inflater, R.layout.fragment_accident_docs, null, false, bindingComponent);
  }

  /**
   * view must already be the root of fragment_accident_docs. It is wrapped in a binding rather
   * than inflated.
   */
  public static FragmentAccidentDocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccidentDocsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAccidentDocsBinding)bind(bindingComponent, view, R.layout.fragment_accident_docs);
  }
}
