/*
 * Declares the view references and four bindable variables for the recall screen: a recall list
 * adapter, car data, a click listener and the recall data. Concrete subclasses implement the
 * setters, and the getters return the stored fields. Static inflate overloads build the
 * fragment_recall hierarchy and its binding in one step. The bind overloads attach to a view
 * already inflated from that layout.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.RecallListAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.RecallResponseModel;

/**
 * Each public view field is final and is assigned once by the constructor.
 */
public abstract class FragmentRecallBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout holderNoRecall;

  @NonNull
  public final TextView orderTreatmentBtn;

  @NonNull
  public final ProgressBar prgPleaseWait;

  @NonNull
  public final RecyclerView recallRecyclerView;

  @NonNull
  public final TextView recallTextTopTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtCallAgency;

  @NonNull
  public final TextView txtNoRecallMessage;

  @NonNull
  public final TextView txtRecallLetter;

  @NonNull
  public final TextView txtRecallPrice;

  /**
   * This adapter is only stored here; how it reaches the list view is up to the subclass.
   */
  @Bindable
  protected RecallListAdapter mRecalllistadapter;

  @Bindable
  protected ImporterLoginResponseModel mCarData;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Recall data for the screen. It is nullable, so the getter can return null until a value is
   * set.
   */
  @Bindable
  protected RecallResponseModel mRecallData;

  /**
   * The subclass finds and casts the views. This constructor only stores them after the parent
   * records the component, the root and the local field count.
   */
  protected FragmentRecallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Space bottomNavSpacer, Guideline endGuideline,
      ConstraintLayout holderNoRecall, TextView orderTreatmentBtn, ProgressBar prgPleaseWait,
      RecyclerView recallRecyclerView, TextView recallTextTopTitle, Guideline startGuideline,
      CardView topHolder, TextView txtCallAgency, TextView txtNoRecallMessage,
      TextView txtRecallLetter, TextView txtRecallPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.holderNoRecall = holderNoRecall;
    this.orderTreatmentBtn = orderTreatmentBtn;
    this.prgPleaseWait = prgPleaseWait;
    this.recallRecyclerView = recallRecyclerView;
    this.recallTextTopTitle = recallTextTopTitle;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtCallAgency = txtCallAgency;
    this.txtNoRecallMessage = txtNoRecallMessage;
    this.txtRecallLetter = txtRecallLetter;
    this.txtRecallPrice = txtRecallPrice;
  }

  /**
   * The setter and getter share the field mRecalllistadapter; implementations decide whether a
   * rebind follows.
   */
  public abstract void setRecalllistadapter(@Nullable RecallListAdapter recalllistadapter);

  @Nullable
  public RecallListAdapter getRecalllistadapter() {
    return mRecalllistadapter;
  }

  public abstract void setCarData(@Nullable ImporterLoginResponseModel carData);

  @Nullable
  public ImporterLoginResponseModel getCarData() {
    return mCarData;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Like the other setters, this is abstract; getRecallData reads back whatever the implementation
   * stored.
   */
  public abstract void setRecallData(@Nullable RecallResponseModel recallData);

  @Nullable
  public RecallResponseModel getRecallData() {
    return mRecallData;
  }

  @NonNull
  public static FragmentRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the application-wide default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the fragment_recall layout id so that the binding created matches this class.
    return ViewDataBinding.<FragmentRecallBinding>inflateInternal(inflater, R.layout.fragment_recall, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches.
    return ViewDataBinding.<FragmentRecallBinding>inflateInternal(inflater, R.layout.fragment_recall, null, false, component);
  }

  public static FragmentRecallBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_recall.
    return (FragmentRecallBinding)bind(component, view, R.layout.fragment_recall);
  }
}
