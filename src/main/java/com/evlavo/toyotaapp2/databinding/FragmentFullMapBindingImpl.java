/*
 * Binds fragment_full_map with one live value: the click listener on the exit image. The car data
 * and user type setters only store their values, so only setListener and invalidateAll schedule
 * executeBindings. That method reads and clears the flags under the lock, then reapplies the
 * listener when the listener bit or the full-refresh bit is set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentFullMapBindingImpl extends FragmentFullMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // parkingMap has an id but no expression, so it gets slot 2. exitBtn is slot 1 and the
        // RelativeLayout root is slot 0, three slots in all.
        sViewsWithIds.put(R.id.parkingMap, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFullMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFullMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[2]
            );
        // Clears the exit image's binding tag now that mapBindings has used it.
        this.exitBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit here; on its own it satisfies the 0xa mask.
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
        // Accepts ids 64, 2 and 40; any other id returns false and the value is ignored.
        if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.VehicleModel) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (40 == variableId) {
            setUserType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.VehicleModel CarData) {
        // Stored only, with no flag or rebind; getCarData returns it as given.
        this.mCarData = CarData;
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUserType(@Nullable java.lang.Integer UserType) {
        this.mUserType = UserType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so a setListener call made later sets a fresh bit.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0xa is the listener bit (0x2) or the full-refresh bit (0x8). For example, flags of 0x2
        // after setListener pass this test, while 0 does not.
        if ((dirtyFlags & 0xaL) != 0) {

            this.exitBtn.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
