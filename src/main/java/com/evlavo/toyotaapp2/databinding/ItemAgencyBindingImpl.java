/*
 * Connects one agency row to an AgencyModel and a click callback. setAgency and setCallback each
 * store their value, set a dirty bit and schedule a rebind. executeBindings clears the bits under
 * the lock and writes the station name, full address and selected state when the agency bit or the
 * full-refresh bit is set; only a full refresh installs the click listener and the elevation. A
 * click on the root goes through the shared OnClickListener with source id 1 to
 * _internalCallbackOnClick, which reads the agency and callback current at that moment.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAgencyBindingImpl extends ItemAgencyBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bits in use: 0x1 agency, 0x2 callback, 0x4 full refresh; the initial -1 is replaced by 0x4
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root ConstraintLayout, 1 the title and 2 the address.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.agencyAddress.setTag(null);
        this.agencyTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers both masks in executeBindings, 0x5 and 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 61 sets the agency and 72 the callback; any other id returns false.
        if (61 == variableId) {
            setAgency((com.evlavo.toyotaapp2.models.AgencyModel) variable);
        } else if (72 == variableId) {
            setCallback((com.evlavo.toyotaapp2.adapters.AgenciesAdapter.AgencyClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAgency(@Nullable com.evlavo.toyotaapp2.models.AgencyModel Agency) {
        this.mAgency = Agency;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setCallback(@Nullable com.evlavo.toyotaapp2.adapters.AgenciesAdapter.AgencyClickCallback Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new callback changes no view; the
            // click handler reads mCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step so that changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.models.AgencyModel agency = mAgency;
        java.lang.String agencyStationName = null;
        com.evlavo.toyotaapp2.adapters.AgenciesAdapter.AgencyClickCallback callback = mCallback;
        java.lang.String agencyFullAdress = null;
        boolean agencyIsUserAgency = false;

        // A null agency leaves both texts null and selected false, so the row shows empty text and
        // no selection.
        if ((dirtyFlags & 0x5L) != 0) {


            if (agency != null) {
                // read agency.stationName
                agencyStationName = agency.getStationName();
                // read agency.isUserAgency
                agencyIsUserAgency = agency.isUserAgency();
                // read agency.fullAdress
                agencyFullAdress = agency.getFullAdress();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyAddress, agencyFullAdress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyTitle, agencyStationName);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setSelected(this.mboundView0, agencyIsUserAgency);
        }
        // Only the full-refresh bit reaches this block. Example: flags 0x1 from setAgency give 0x1
        // & 0x4 = 0, so the listener and elevation set in the first pass are kept.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.mboundView0, (float) 30.0);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback Callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback agency
        com.evlavo.toyotaapp2.models.AgencyModel agency = mAgency;
        // callback Callback
        com.evlavo.toyotaapp2.adapters.AgenciesAdapter.AgencyClickCallback callback = mCallback;


        // A null callback makes the click do nothing. The agency is passed as is and may be null,
        // while sourceId and the clicked view go unused because this layout has one listener.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onAgencyClicked(agency);
        }
    }
}
