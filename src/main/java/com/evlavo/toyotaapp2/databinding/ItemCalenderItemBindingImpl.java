/*
 * Keeps calenderTxt in step with a CalendarItem. setCalenderItem stores the item, sets bit 0 of
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears the flags under a
 * lock and calls CalendarItem.updateCalenderItem with the text view and the current item.
 * invalidateAll sets bit 1, so the text is drawn on the first pass even before any item is set. No
 * fields are observed, so a change inside a CalendarItem reaches the view only through another
 * setCalenderItem or invalidateAll call.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCalenderItemBindingImpl extends ItemCalenderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because this layout has no includes and no views that are located by id
        // alone.
        sViewsWithIds = null;
    }

    public ItemCalenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: slot 0 becomes calenderBackground and slot 1 becomes calenderTxt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCalenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.calenderBackground.setTag(null);
        this.calenderTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone still passes the 0x3 test in executeBindings (0x2 & 0x3 != 0), so
                // the text is refreshed even while the item is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the same value setCalenderItem passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (10 == variableId) {
            setCalenderItem((com.evlavo.toyotaapp2.models.CalendarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalenderItem(@Nullable com.evlavo.toyotaapp2.models.CalendarItem CalenderItem) {
        this.mCalenderItem = CalenderItem;
        synchronized(this) {
            // ORs bit 0 into the flags, so an earlier pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a setter running during the pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.models.CalendarItem calenderItem = mCalenderItem;

        // 0x3 covers both bits, so either a new item or a full refresh redraws the text; a null
        // item is passed to updateCalenderItem as is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evlavo.toyotaapp2.models.CalendarItem.updateCalenderItem(this.calenderTxt, calenderItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calenderItem
        flag 1 (0x2L): null
    flag mapping end*/
}
