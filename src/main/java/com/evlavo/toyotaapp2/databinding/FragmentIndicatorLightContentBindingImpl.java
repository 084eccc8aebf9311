/*
 * Binds one indicator light's model and a click listener to the views of one screen. The model
 * supplies the title, description, bitmap, highlight text resource and button visibility, and the
 * listener goes on the two action buttons. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose inputs changed. Bit 0x1 marks the listener, 0x2 the model, and 0x4 a full refresh
 * that also applies the fixed elevation and scroll settings.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentIndicatorLightContentBindingImpl extends FragmentIndicatorLightContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views found only by id to slots 10 to 15. Slot 0 holds the root
        // and slots 1 to 9 hold the bound views cast in the private constructor, so the 16-slot
        // array passed below covers indices 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_holder, 10);
        sViewsWithIds.put(R.id.action_bar, 11);
        sViewsWithIds.put(R.id.aa, 12);
        sViewsWithIds.put(R.id.start_guideline, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndicatorLightContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the located views to the superclass in its parameter order, which is not slot order.
     * Several views share a type (TextView, ImageView, Guideline), so reordering either list would
     * swap views without a cast error.
     */
    private FragmentIndicatorLightContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[11]
            , (android.widget.Space) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags used while locating each bound view, now that every view is held in a
        // field.
        this.infoBody.setTag(null);
        this.infoImage.setTag(null);
        this.infoTitle.setTag(null);
        this.lightBody.setTag(null);
        this.lightImage.setTag(null);
        this.lightInfoBg.setTag(null);
        this.lightTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderTreatmentBtn.setTag(null);
        this.txtCallAgency.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the fixed elevation and scroll settings apply even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, because every check in executeBindings includes
                // that bit, so pending listener or model bits are covered anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by id: 2 goes to setListener and 44 to setIndicatorLight, matching the ids
     * each setter reports. Any other id changes nothing and returns false. A value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            setIndicatorLight((com.evlavo.toyotaapp2.models.IndicatorLightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers first; the views themselves change only in the next executeBindings
        // pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIndicatorLight(@Nullable com.evlavo.toyotaapp2.models.IndicatorLightModel IndicatorLight) {
        this.mIndicatorLight = IndicatorLight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Listener = mListener;
        com.evlavo.toyotaapp2.models.IndicatorLightModel IndicatorLight = mIndicatorLight;

        java.lang.String indicatorLightTitle = null;
        android.graphics.Bitmap indicatorLightBitmap = null;
        int indicatorLightHighLightIdByColor = 0;
        boolean indicatorLightShouldShowActiveButtons = false;
        java.lang.String indicatorLightDescription = null;

        // Mask 0x6 is true for a model change (0x2) or a full refresh (0x4). With a null model the
        // defaults stay and are applied: null texts and bitmap, resource id 0 and hidden buttons.
        if ((dirtyFlags & 0x6L) != 0) {
                if (IndicatorLight != null) {
                    // read IndicatorLight.shouldShowActiveButtons
                    indicatorLightShouldShowActiveButtons = IndicatorLight.shouldShowActiveButtons();
                    // read IndicatorLight.highLightIdByColor
                    indicatorLightHighLightIdByColor = IndicatorLight.getHighLightIdByColor();
                    // read IndicatorLight.title
                    indicatorLightTitle = IndicatorLight.getTitle();
                    // read IndicatorLight.bitmap
                    indicatorLightBitmap = IndicatorLight.getBitmap();
                    // read IndicatorLight.description
                    indicatorLightDescription = IndicatorLight.getDescription();
                }
        }
        // Runs only on a full refresh. For example, flags of 0x2 alone skip this block and leave
        // the elevations as they were.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.infoBody, 31.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setScrollable(this.infoBody, true);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.infoImage, 31.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.infoTitle, 31.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setScrollable(this.lightBody, true);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.lightInfoBg, 30.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.orderTreatmentBtn, 30.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.txtCallAgency, 31.0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setTextRes(this.infoBody, indicatorLightHighLightIdByColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightBody, indicatorLightDescription);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setFitCenterBitmap(this.lightImage, indicatorLightBitmap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lightTitle, indicatorLightTitle);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.orderTreatmentBtn, indicatorLightShouldShowActiveButtons);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.txtCallAgency, indicatorLightShouldShowActiveButtons);
        }
        // Mask 0x5 covers a listener change or a full refresh, so setting only the model (flags
        // 0x2) leaves the click listeners untouched. Both buttons get the same listener, so it
        // must check the clicked view to tell them apart.
        if ((dirtyFlags & 0x5L) != 0) {

            this.orderTreatmentBtn.setOnClickListener(Listener);
            this.txtCallAgency.setOnClickListener(Listener);
        }
    }

    /**
     * Always returns false: the superclass was given a local field count of 0, so no observed
     * field can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
