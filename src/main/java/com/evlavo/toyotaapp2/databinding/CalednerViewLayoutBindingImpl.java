/*
 * Concrete binding for the calendar layout. A static table maps view ids to slots in the array
 * that mapBindings fills from the inflated tree, and the private constructor pulls the eight views
 * out of those slots for the base class. The layout has no variables or expressions, so the
 * dirty-flag bookkeeping only records that a rebind was requested. executeBindings clears that
 * flag without touching any view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlavo.toyotaapp2.R;

@SuppressWarnings("unchecked")
public class CalednerViewLayoutBindingImpl extends CalednerViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array returned by mapBindings. Slot 0 is the root
        // ConstraintLayout, so the ids use 1 to 8 and the array length passed below is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calenderMonthName, 1);
        sViewsWithIds.put(R.id.imgMonthNext, 2);
        sViewsWithIds.put(R.id.calenderBusy, 3);
        sViewsWithIds.put(R.id.imgMonthPrev, 4);
        sViewsWithIds.put(R.id.calender_days_list, 5);
        sViewsWithIds.put(R.id.calender_slots_list, 6);
        sViewsWithIds.put(R.id.imgPrevSlot, 7);
        sViewsWithIds.put(R.id.imgNextSlot, 8);
    }
    // all bindings start dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CalednerViewLayoutBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }
    private CalednerViewLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots must match the table above. For example, R.id.imgNextSlot was put at 8, and
        // bindings[8] is passed in the imgNextSlot position. Reordering either side would hand the
        // wrong view to a field or fail the cast.
        super(_bindingComponent, _root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried from the layout; setRootTag then records this
        // binding on the root so DataBindingUtil.getBinding can return it later.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Called last so the first rebind is only queued once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so setting it makes hasPendingBindings true until the
                // next executeBindings resets it.
                mDirtyFlags = 0x1L;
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
        // Reports any variable id as handled and stores nothing, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock so they cannot change halfway through.
        // Nothing follows because no view depends on a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
