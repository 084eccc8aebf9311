/*
 * Wires one shared click listener to the seven drawer menu items. setListener, or setVariable with
 * id 2, stores the listener, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under a lock. When either bit is present, it
 * assigns the current listener to every item, so the listener must tell the items apart by the
 * clicked view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlavo.toyotaapp2.R;

@SuppressWarnings("unchecked")
public class DrawerMenuLayoutBindingImpl extends DrawerMenuLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without a binding expression appear in this table, at slots 8 to 11. The
        // seven items that receive the listener are found through their layout tags at slots 1 to
        // 7, giving 12 slots with the root at 0.
        sViewsWithIds.put(R.id.top_guideline, 8);
        sViewsWithIds.put(R.id.bottom_guideline, 9);
        sViewsWithIds.put(R.id.txtMenuTitle, 10);
        sViewsWithIds.put(R.id.version_txt, 11);
    }
    // all bindings start dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DrawerMenuLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
    }
    private DrawerMenuLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots follow the table and tags. For example, bindings[9] is bottom_guideline and goes
        // to bottomGuideline, while bindings[8] goes to topGuideline.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the marker tags that mapBindings used to find these items, which frees each
        // view's plain tag.
        this.itemAccident.setTag(null);
        this.itemContact.setTag(null);
        this.itemInfo.setTag(null);
        this.itemProfile.setTag(null);
        this.itemSafety.setTag(null);
        this.itemTerms.setTag(null);
        this.itemTreatment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout and is separate from 0x1 for the listener;
                // both fall inside the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet;
        // 2 is the id of the "listener" variable
        if (2 == variableId) {
            // A value of any other type throws ClassCastException here.
            setListener((android.view.View.OnClickListener) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written outside the lock; the flag set inside it is what tells
        // executeBindings the listener changed.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks for property 2 fire before the rebind runs, so getListener already returns the
        // new value while the views still hold the old one.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset a later setListener sets its bit again, so a new value is never
            // dropped.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Example: after setListener on a clean binding the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so all seven items get the listener. After invalidateAll the flags are 0x2,
        // which also passes. With flags 0 nothing is touched. A null listener replaces each item's
        // handler with null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemAccident.setOnClickListener(listener);
            this.itemContact.setOnClickListener(listener);
            this.itemInfo.setOnClickListener(listener);
            this.itemProfile.setOnClickListener(listener);
            this.itemSafety.setOnClickListener(listener);
            this.itemTerms.setOnClickListener(listener);
            this.itemTreatment.setOnClickListener(listener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observed field exists to report a
        // change.
        return false;
    }
}
