/*
 * Implements the agency-screen binding. The constructor fills a 23-slot array in which slots 0 to
 * 11 are the views this class updates and slots 12 to 22 come from the static id table, then casts
 * the slots into the superclass fields. The three setters each store their input, set their own
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and derives the texts and flags it needs. It then updates only the view groups whose bits
 * are set: listeners on six clickable views, styling on the root pass, the agency texts, and the
 * visibility of the contact buttons and of two views that track the no-agency flag.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.MapMarker;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.AgencyModel;

public class FragmentMyAgencyBindingImpl extends FragmentMyAgencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 12);
        sViewsWithIds.put(R.id.map_view_holder, 13);
        sViewsWithIds.put(R.id.map_view, 14);
        sViewsWithIds.put(R.id.mapMarker, 15);
        sViewsWithIds.put(R.id.mail_txt, 16);
        sViewsWithIds.put(R.id.web_txt, 17);
        sViewsWithIds.put(R.id.nav_txt, 18);
        sViewsWithIds.put(R.id.dial_txt, 19);
        sViewsWithIds.put(R.id.agency_hours_title, 20);
        sViewsWithIds.put(R.id.agency_services_title, 21);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 22);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Slot 10 gets noAgency itself as its visibility flag, while the four contact buttons get its
     * negation.
     */
    @NonNull
    private final ImageView mboundView10;

    /**
     * Slot 11 is handled like slot 10 and follows noAgency directly.
     */
    @NonNull
    private final TextView mboundView11;

    public FragmentMyAgencyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size of 23 covers slot 22, the highest one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentMyAgencyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order. For example, bindings[7]
        // becomes agencyHoursBody, the second view parameter, and bindings[12] becomes actionBar,
        // the first.
        super(bindingComponent, root, 0, (ToyotaActionBar) bindings[12], (TextView) bindings[7]
                , (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[8]
                , (TextView) bindings[21], (Space) bindings[22], (TextView) bindings[6]
                , (TextView) bindings[9], (ImageView) bindings[4], (TextView) bindings[19]
                , (ImageView) bindings[1], (TextView) bindings[16], (MapMarker) bindings[15]
                , (MapView) bindings[14], (RelativeLayout) bindings[13], (ImageView) bindings[3]
                , (TextView) bindings[18], (ImageView) bindings[2], (TextView) bindings[17]
        );
        this.agencyHoursBody.setTag(null);
        this.agencyNameTxt.setTag(null);
        this.agencyServicesBody.setTag(null);
        this.changeAgencyBtn.setTag(null);
        this.customerClubBtn.setTag(null);
        this.dialBtn.setTag(null);
        this.mailBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.navBtn.setTag(null);
        this.webBtn.setTag(null);
        setRootTag(root);
        // Schedules a full first pass so that every view gets its initial values and styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the ROOT bit 0x8 is set, and it is part of every mask in executeBindings (0x9,
            // 0xa, 0xc, 0x8), so this pass also applies the styling that runs only on root passes.
            mDirtyFlags = 0x8L;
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
        // A value for id 76 must be a non-null Boolean, because setNoAgency takes a primitive and
        // the value is unboxed.
        if (76 == variableId) {
            setNoAgency((Boolean) variable);
        } else if (61 == variableId) {
            setAgency((AgencyModel) variable);
        } else if (57 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoAgency(boolean NoAgency) {
        this.mNoAgency = NoAgency;
        synchronized (this) {
            // Each setter sets only its own bit, which selects the view groups that the next pass
            // touches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setAgency(@Nullable AgencyModel Agency) {
        this.mAgency = Agency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask in one locked step, so a setter that runs during the pass sets
        // its bit again for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean noAgency = mNoAgency;
        // The contact buttons take this negated flag, so they always get the opposite flag from
        // slots 10 and 11.
        boolean agencyNoAgencyFalse = false;
        com.evlavo.toyotaapp2.models.AgencyModel agency = mAgency;
        java.lang.String agencyWorkingHoursForShowToString = null;
        java.lang.String agencyStationName = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String agencyOptionalServices = null;
        // Stays false when agency is null, so customerClubBtn then gets a false visibility flag.
        boolean agencyHasSimplyAgencyNoAgencyFalse = false;

        if ((dirtyFlags & 0x9L) != 0) {

                // read !noAgency
                agencyNoAgencyFalse = !noAgency;
        }
        // Mask 0xa is the agency bit plus the ROOT bit.
        if ((dirtyFlags & 0xaL) != 0) {

                // When agency is null, all three strings stay null and are written to their
                // TextViews as null.
                if (agency != null) {
                    // read agency.getWorkingHoursForShow()
                    agencyWorkingHoursForShowToString = agency.getWorkingHoursForShow();
                    // read agency.getStationName()
                    agencyStationName = agency.getStationName();
                    // read agency.getOptionalServices()
                    agencyOptionalServices = agency.getOptionalServices();
                    // read agency.hasSimply()
                    agencyHasSimplyAgencyNoAgencyFalse = agency.hasSimply();
                }

                if (agencyWorkingHoursForShowToString != null) {
                    // read agency.getWorkingHoursForShow().toString()
                    agencyWorkingHoursForShowToString = agencyWorkingHoursForShowToString.toString();
                }
        }
        // One listener is set on all six clickable views, so it has to tell clicks apart by the
        // view it receives.
        if ((dirtyFlags & 0xcL) != 0) {

            this.changeAgencyBtn.setOnClickListener(clickListener);
            this.customerClubBtn.setOnClickListener(clickListener);
            this.dialBtn.setOnClickListener(clickListener);
            this.mailBtn.setOnClickListener(clickListener);
            this.navBtn.setOnClickListener(clickListener);
            this.webBtn.setOnClickListener(clickListener);
        }
        // Runs only when the ROOT bit is set, so the scroll setting and the 30f elevations are
        // applied on a full invalidation and not on later setter calls.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setScrollable(this.agencyServicesBody, true);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.dialBtn, 30.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.mailBtn, 30.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.navBtn, 30.0f);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.webBtn, 30.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyHoursBody, agencyWorkingHoursForShowToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyNameTxt, agencyStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyServicesBody, agencyOptionalServices);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.customerClubBtn, agencyHasSimplyAgencyNoAgencyFalse);
        }
        // Example: setNoAgency(true) sets 0x1, so 0x9 matches and agencyNoAgencyFalse is false.
        // Mail, web, nav and dial then get false, while slots 10 and 11 get true. changeAgencyBtn
        // and customerClubBtn are not part of this group.
        if ((dirtyFlags & 0x9L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.dialBtn, agencyNoAgencyFalse);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.mailBtn, agencyNoAgencyFalse);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.mboundView10, noAgency);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.mboundView11, noAgency);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.navBtn, agencyNoAgencyFalse);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.webBtn, agencyNoAgencyFalse);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noAgency
        flag 1 (0x2L): agency
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.ROOT
    flag mapping end*/
}
