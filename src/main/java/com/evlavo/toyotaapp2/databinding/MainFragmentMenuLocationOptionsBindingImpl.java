/*
 * Connects the location-options layout to a single click listener. The public constructor has
 * mapBindings walk the inflated tree into a 17-slot array. The private constructor hands those
 * slots to the base class and then calls invalidateAll, which schedules the first pass.
 * setListener raises dirty bit 0x1 and requests a rebind. executeBindings reads and clears the
 * dirty bits under the object lock and, if any bit of 0x3 is set, gives the listener to the three
 * holder rows. The dirty bits are the only state that the setters and the binding pass share.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The listener goes to the three option rows: gas stations, parking and service centers.
 */
public class MainFragmentMenuLocationOptionsBindingImpl extends MainFragmentMenuLocationOptionsBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for example R.id.imgGasStaions to
        // slot 6. Slots 0 to 3 are not listed: the root and the three holders are found through
        // the tags the layout gives them, which is why their tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtLocationOptTitle, 4);
        sViewsWithIds.put(R.id.imgLocationOptTitleLine, 5);
        sViewsWithIds.put(R.id.imgGasStaions, 6);
        sViewsWithIds.put(R.id.txtToyotaOptGasStation, 7);
        sViewsWithIds.put(R.id.imgGasStationArrow, 8);
        sViewsWithIds.put(R.id.imgParkingLine, 9);
        sViewsWithIds.put(R.id.imgParking, 10);
        sViewsWithIds.put(R.id.txtLocationOptParking, 11);
        sViewsWithIds.put(R.id.imgParkingArrow, 12);
        sViewsWithIds.put(R.id.imgToyotaLine, 13);
        sViewsWithIds.put(R.id.imgToyota, 14);
        sViewsWithIds.put(R.id.txtToyotaOptParking, 15);
        sViewsWithIds.put(R.id.imgToyotaArrow, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentMenuLocationOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, slots 0 to 16, one more than the highest index (16) in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainFragmentMenuLocationOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false. The casts are positional: bindings[3] is passed first and bindings[1] second, so
        // the order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // The tags were only needed to locate these views; clearing them leaves the tag free once
        // mapping is done.
        this.ToyotaHolder.setTag(null);
        this.gasStationHolder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingHolder.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can return this
        // object.
        setRootTag(root);
        // Forces a first pass even if no listener is ever set, so the holders start with a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1. That is harmless
                // because executeBindings tests 0x3, so 0x2 alone still reassigns the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet gone through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the listener, the same id passed to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this layout. A
        // value of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A setListener that runs during
            // the pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers the listener bit (0x1) and the full invalidate (0x2). After the constructor,
        // dirty is 0x2, and 0x2 & 0x3 = 2, so the null listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ToyotaHolder.setOnClickListener(listener);
            this.gasStationHolder.setOnClickListener(listener);
            this.parkingHolder.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
