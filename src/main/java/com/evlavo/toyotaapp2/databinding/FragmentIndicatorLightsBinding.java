/*
 * Declares the binding for the indicator lights list screen. It holds the layout's located views
 * and two bindable inputs, an adapter and a grid layout manager, that a subclass applies to the
 * RecyclerView. The static inflate and bind methods create an instance from
 * R.layout.fragment_indicator_lights. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public abstract class FragmentIndicatorLightsBinding extends ViewDataBinding {

    @NonNull
    public final ToyotaActionBar actionBar;
    @NonNull
    public final TextView commentTxt;
    @NonNull
    public final RecyclerView lightsRecyclerView;
    @NonNull
    public final TextView messageTxt;
    @NonNull
    public final TextView titleTxt;
    @NonNull
    public final CardView topHolder;
    /**
     * Returned as is by getLightsAdapter and may be null; the field changes only through the
     * subclass setter.
     */
    @Bindable
    protected IndicatorLightsAdapter mLightsAdapter;

    @Bindable
    protected GridLayoutManager mGridLayoutManager;

    /**
     * Receives views that have already been located; the local field count goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentIndicatorLightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToyotaActionBar actionBar, TextView commentTxt, RecyclerView lightsRecyclerView,
            TextView messageTxt, TextView titleTxt, CardView topHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.commentTxt = commentTxt;
        this.lightsRecyclerView = lightsRecyclerView;
        this.messageTxt = messageTxt;
        this.titleTxt = titleTxt;
        this.topHolder = topHolder;
    }

    /**
     * The implementation stores the adapter, marks it dirty and requests a rebind. The
     * RecyclerView therefore changes on the next binding pass, not during this call.
     */
    public abstract void setLightsAdapter(@Nullable IndicatorLightsAdapter lightsAdapter);
    @Nullable
    public IndicatorLightsAdapter getLightsAdapter() {
        return mLightsAdapter;
    }

    public abstract void setGridLayoutManager(@Nullable GridLayoutManager gridLayoutManager);
    @Nullable
    public GridLayoutManager getGridLayoutManager() {
        return mGridLayoutManager;
    }

    @NonNull
    public static FragmentIndicatorLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through to inflateInternal together with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentIndicatorLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentIndicatorLightsBinding)ViewDataBinding.<FragmentIndicatorLightsBinding>inflateInternal(inflater, R.layout.fragment_indicator_lights, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIndicatorLightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentIndicatorLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentIndicatorLightsBinding)ViewDataBinding.<FragmentIndicatorLightsBinding>inflateInternal(inflater, R.layout.fragment_indicator_lights, null, false, component);
    }
    public static FragmentIndicatorLightsBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // fragment_indicator_lights.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIndicatorLightsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentIndicatorLightsBinding)bind(component, view, R.layout.fragment_indicator_lights);
    }
}
