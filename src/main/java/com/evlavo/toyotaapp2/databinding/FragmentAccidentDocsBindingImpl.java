/*
 * Connects the accident-documents screen's views to three values: a click listener for the
 * continue button, and an adapter and a linear layout manager for the list. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and pushes only the matching values onto the views. The
 * constructor finds every view through mapBindings and then calls invalidateAll, so the first pass
 * applies all three values, even ones that are still null.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentAccidentDocsBindingImpl extends FragmentAccidentDocsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots of the bindings array for the views that are found by id. Slot
        // 0 (the root), slot 1 (the list) and slot 2 (the button) are not listed here, so
        // mapBindings must locate them by their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_holder, 3);
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.index_holder, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.other_driver_phone, 7);
        sViewsWithIds.put(R.id.witness_name, 8);
        sViewsWithIds.put(R.id.witness_phone, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccidentDocsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: the root, the two bound views and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentDocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.evlavo.toyotaapp2.customs.IndexMarkerBar) bindings[5]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[8]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[9]
            );
        // Clears the lookup tags on the bound views once they sit in their fields, then records
        // this binding on the root view.
        this.continueBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the spare bit 0x8 is set, yet every mask in executeBindings includes it:
                // 0x8 & 0x9, 0x8 & 0xa and 0x8 & 0xc are all non-zero, so all three values are
                // re-applied.
                mDirtyFlags = 0x8L;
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
        // Each id here is the same one the matching setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, and a value of the wrong type fails at the
        // cast.
        if (57 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setAdapter((com.evlavo.toyotaapp2.adapters.AccidentDocsAdapter) variable);
        }
        else if (67 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // The bit is set under the same lock executeBindings uses, so a change made during a pass
        // is not lost; it marks work for another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.evlavo.toyotaapp2.adapters.AccidentDocsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count passed up is 0), so nothing reaching
     * this method ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one step, so setters running after this point mark work for
        // the next pass instead of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evlavo.toyotaapp2.adapters.AccidentDocsAdapter adapter = mAdapter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        if ((dirtyFlags & 0x9L) != 0) {

            this.continueBtn.setOnClickListener(clickListener);
        }
        // Example: after only setAdapter, dirtyFlags is 0x2. Then 0x2 & 0x9 is 0 and 0x2 & 0xc is
        // 0, so only the adapter is set on the list.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): adapter
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): null
    flag mapping end*/
}
