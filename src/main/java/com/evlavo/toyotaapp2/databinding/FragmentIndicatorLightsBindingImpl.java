/*
 * Applies a lights adapter and a grid layout manager to the screen's RecyclerView. Each setter
 * records a dirty bit (0x1 for the adapter, 0x2 for the layout manager) and requests a rebind.
 * executeBindings reads and clears the bits under the instance lock, then sets only the inputs
 * whose bit, or the full-refresh bit 0x4, is set. The constructor locates the views and forces
 * that full refresh.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentIndicatorLightsBindingImpl extends FragmentIndicatorLightsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id fill slots 2 to 6. Slot 0 is the root and slot 1 the
        // RecyclerView, which gives the 7-slot array used below.
        sViewsWithIds.put(R.id.top_holder, 2);
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.title_txt, 4);
        sViewsWithIds.put(R.id.message_txt, 5);
        sViewsWithIds.put(R.id.comment_txt, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndicatorLightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIndicatorLightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.lightsRecyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh needs only bit 0x4, because both checks in executeBindings
                // include it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 41 and 9 are the ones setLightsAdapter and setGridLayoutManager report through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (41 == variableId) {
            setLightsAdapter((com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter) variable);
        }
        else if (9 == variableId) {
            setGridLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightsAdapter(@Nullable com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter LightsAdapter) {
        this.mLightsAdapter = LightsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setGridLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager GridLayoutManager) {
        this.mGridLayoutManager = GridLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter LightsAdapter = mLightsAdapter;
        androidx.recyclerview.widget.GridLayoutManager GridLayoutManager = mGridLayoutManager;

        // Mask 0x6 is true for 0x2 or 0x4, so changing only the adapter (flags 0x1) keeps the
        // current layout manager. When both are dirty, as in the constructor's 0x4 pass, the
        // layout manager is set before the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            this.lightsRecyclerView.setLayoutManager(GridLayoutManager);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null adapter is passed on unchanged, which detaches any previous adapter from the
            // RecyclerView.
            this.lightsRecyclerView.setAdapter(LightsAdapter);
        }
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
