/*
 * Binds the change-agency layout to two values: an AgenciesAdapter for the list, and one click
 * listener shared by the cancel and save buttons. Each setter marks its value as a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes the flags under the lock and
 * applies only the changed values to the views. The constructor calls invalidateAll, so the first
 * pass applies everything, including the save button's fixed elevation.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentChangeAgencyBindingImpl extends FragmentChangeAgencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The number is each view's slot in the
        // array that mapBindings returns, so action_bar lands in slot 4 and bottom_nav_spacer in
        // slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the root ConstraintLayout, 1 to 3 are the views with
        // bindings, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangeAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // Clears the binding tags these views carried in the layout, now that mapBindings has used
        // them.
        this.agencyRecyclerView.setTag(null);
        this.cancelBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the adapter, listeners and elevation stay
        // unset until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x4 alone already selects every branch in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll sets a bit until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout has no such variable.
        if (71 == variableId) {
            setAgencyAdapter((com.evlavo.toyotaapp2.adapters.AgenciesAdapter) variable);
        }
        else if (57 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgencyAdapter(@Nullable com.evlavo.toyotaapp2.adapters.AgenciesAdapter AgencyAdapter) {
        this.mAgencyAdapter = AgencyAdapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed; it is written under the same lock
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observable field is tracked and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter called during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.adapters.AgenciesAdapter agencyAdapter = mAgencyAdapter;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the adapter bit (0x1) or the full-refresh bit (0x4). After only setClickListener
        // the flags are 0x2, so the adapter is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.agencyRecyclerView.setAdapter(agencyAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelBtn.setOnClickListener(clickListener);
            this.saveBtn.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // No setter raises 0x4, so the elevation is applied only on a full refresh.
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.saveBtn, 31.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
