/*
 * Declares the typed view fields and the two bindable variables, agency and click listener, for
 * the fragment_order_treatment layout. It also provides static inflate and bind entry points. The
 * inflate overloads without a component delegate to the ones that take DataBindingUtil's default
 * component. Those call inflateInternal with this layout's id, which creates the concrete binding
 * whose constructor fills these fields. The setters are abstract, so a subclass decides how a new
 * value reaches the views, and the getters return whatever that subclass last stored.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.customs.TreatmentTypeField;
import com.evlavo.toyotaapp2.models.AgencyModel;

/**
 * Subclasses must pass every view to the constructor and implement both setters.
 */
public abstract class FragmentOrderTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final ToyotaActionBar appActionBar;

  @NonNull
  public final Space bottomNavSpacer;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The seven TreatmentTypeField fields each pair with a CardView holder field below them.
   */
  @NonNull
  public final TreatmentTypeField fieldAccessoriesTreatment;

  @NonNull
  public final CardView fieldAccessoriesTreatmentHolder;

  @NonNull
  public final TreatmentTypeField fieldAccidentTreatment;

  @NonNull
  public final CardView fieldAccidentTreatmentHolder;

  @NonNull
  public final TreatmentTypeField fieldOtherTreatment;

  @NonNull
  public final CardView fieldOtherTreatmentHolder;

  @NonNull
  public final TreatmentTypeField fieldRegTreatment;

  @NonNull
  public final CardView fieldRegTreatmentHolder;

  @NonNull
  public final TreatmentTypeField fieldSummerTreatment;

  @NonNull
  public final CardView fieldSummerTreatmentHolder;

  @NonNull
  public final TreatmentTypeField fieldTestTreatment;

  @NonNull
  public final CardView fieldTestTreatmentHolder;

  @NonNull
  public final TreatmentTypeField fieldWinterTreatment;

  @NonNull
  public final CardView fieldWinterTreatmentHolder;

  @NonNull
  public final IndexMarkerBar indexHolder;

  @NonNull
  public final TextView selectTreatmentLabel;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CardView topHolder;

  @NonNull
  public final TextView txtNext;

  /**
   * Protected so the implementing subclass can assign it in setAgency. It stays null until a value
   * is set.
   */
  @Bindable
  protected AgencyModel mAgency;

  /**
   * Read back by getListener. The subclass decides which views it is attached to.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Parameters follow the same alphabetical order as the fields. A subclass that passes views in
   * another order assigns them to the wrong fields without any error when their types match.
   */
  protected FragmentOrderTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToyotaActionBar appActionBar, Space bottomNavSpacer, Guideline endGuideline,
      TreatmentTypeField fieldAccessoriesTreatment, CardView fieldAccessoriesTreatmentHolder,
      TreatmentTypeField fieldAccidentTreatment, CardView fieldAccidentTreatmentHolder,
      TreatmentTypeField fieldOtherTreatment, CardView fieldOtherTreatmentHolder,
      TreatmentTypeField fieldRegTreatment, CardView fieldRegTreatmentHolder,
      TreatmentTypeField fieldSummerTreatment, CardView fieldSummerTreatmentHolder,
      TreatmentTypeField fieldTestTreatment, CardView fieldTestTreatmentHolder,
      TreatmentTypeField fieldWinterTreatment, CardView fieldWinterTreatmentHolder,
      IndexMarkerBar indexHolder, TextView selectTreatmentLabel, Guideline startGuideline,
      CardView topHolder, TextView txtNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appActionBar = appActionBar;
    this.bottomNavSpacer = bottomNavSpacer;
    this.endGuideline = endGuideline;
    this.fieldAccessoriesTreatment = fieldAccessoriesTreatment;
    this.fieldAccessoriesTreatmentHolder = fieldAccessoriesTreatmentHolder;
    this.fieldAccidentTreatment = fieldAccidentTreatment;
    this.fieldAccidentTreatmentHolder = fieldAccidentTreatmentHolder;
    this.fieldOtherTreatment = fieldOtherTreatment;
    this.fieldOtherTreatmentHolder = fieldOtherTreatmentHolder;
    this.fieldRegTreatment = fieldRegTreatment;
    this.fieldRegTreatmentHolder = fieldRegTreatmentHolder;
    this.fieldSummerTreatment = fieldSummerTreatment;
    this.fieldSummerTreatmentHolder = fieldSummerTreatmentHolder;
    this.fieldTestTreatment = fieldTestTreatment;
    this.fieldTestTreatmentHolder = fieldTestTreatmentHolder;
    this.fieldWinterTreatment = fieldWinterTreatment;
    this.fieldWinterTreatmentHolder = fieldWinterTreatmentHolder;
    this.indexHolder = indexHolder;
    this.selectTreatmentLabel = selectTreatmentLabel;
    this.startGuideline = startGuideline;
    this.topHolder = topHolder;
    this.txtNext = txtNext;
  }

  /**
   * The implementation must store the value in mAgency, or getAgency keeps returning the old one.
   */
  public abstract void setAgency(@Nullable AgencyModel Agency);

  @Nullable
  public AgencyModel getAgency() {
    return mAgency;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With it false, root is used only
   * for layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentOrderTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_order_treatment and returns the binding built for it, cast to this type.
    return ViewDataBinding.<FragmentOrderTreatmentBinding>inflateInternal(inflater, R.layout.fragment_order_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and has no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTreatmentBinding>inflateInternal(inflater, R.layout.fragment_order_treatment, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating a new one.
   */
  public static FragmentOrderTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_order_treatment. A view from another
    // layout yields a binding of another type, which this cast rejects.
    return (FragmentOrderTreatmentBinding)bind(component, view, R.layout.fragment_order_treatment);
  }
}
