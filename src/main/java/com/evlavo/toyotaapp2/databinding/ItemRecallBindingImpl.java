/*
 * Connects a RecallItem to a recall row layout. The root ConstraintLayout and one TextView are
 * found once, at construction. Setting the item, or calling invalidateAll, raises a dirty bit and
 * requests a rebind. On the next pass, executeBindings copies and clears the bits under the
 * object's lock, then passes the TextView and the current item to RecallItem.getDesc, which fills
 * in the text. No observable fields are watched, so only the setter or invalidateAll triggers a
 * refresh.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRecallBindingImpl extends ItemRecallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 2 slots: slot 0 is the root and slot 1 the
        // description TextView. This layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRecallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once the views have been captured into fields.
        this.mboundView0.setTag(null);
        this.recallDescTxt.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so getDesc runs even if no item is ever set; it then receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit 0x2. executeBindings
                // treats this like a new item because it tests the mask 0x3.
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
        boolean variableSet = true;
        // 50 is the id this binding uses for recallItem, the same id passed to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (50 == variableId) {
            setRecallItem((com.evlavo.toyotaapp2.models.RecallItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecallItem(@Nullable com.evlavo.toyotaapp2.models.RecallItem RecallItem) {
        this.mRecallItem = RecallItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a setter running during the pass sets
            // its bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.models.RecallItem recallItem = mRecallItem;

        // 0x3 covers the item bit and the full-refresh bit. For example, after invalidateAll
        // dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so getDesc runs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evlavo.toyotaapp2.models.RecallItem.getDesc(this.recallDescTxt, recallItem);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): recallItem
        flag 1 (0x2L): null
    flag mapping end*/
}
