/*
 * Binds the order-summary screen's views to four variables (click listener, appointment, agency
 * and login data) and pushes their values into those views. Each setter stores its value, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only the views whose bits are set. The constructor maps the inflated views
 * into a 24-slot array, hands them to the base class and calls invalidateAll, so the first pass
 * refreshes every view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentOrderSummaryBindingImpl extends FragmentOrderSummaryBinding {

    /**
     * No layouts are included into this one, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots 8 to 23. Slots 1 to 7 are filled from views that
        // carry binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.guidelineEditTextTop, 10);
        sViewsWithIds.put(R.id.guidelineEditTextBottom, 11);
        sViewsWithIds.put(R.id.top_holder, 12);
        sViewsWithIds.put(R.id.indexHolder, 13);
        sViewsWithIds.put(R.id.txtOrderSummaryTitle, 14);
        sViewsWithIds.put(R.id.txtOrderSummaryTreatmentTitle, 15);
        sViewsWithIds.put(R.id.txtOrderSummaryOdometerTitle, 16);
        sViewsWithIds.put(R.id.edtOdometer, 17);
        sViewsWithIds.put(R.id.odometer_assigned_value, 18);
        sViewsWithIds.put(R.id.txtOdometer, 19);
        sViewsWithIds.put(R.id.txtExtraDetailsTitle, 20);
        sViewsWithIds.put(R.id.txtCommentTitle, 21);
        sViewsWithIds.put(R.id.edtComment, 22);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 23);
    }
    /**
     * The root ConstraintLayout from slot 0. It is kept here because the base class takes no
     * parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length needed for slots 0 to 23. A new slot above 23 in sViewsWithIds
        // would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot in the base constructor's parameter order. Swapping two indexes
        // hands a view to the wrong field, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[1]
            , (android.widget.Space) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.evlavo.toyotaapp2.customs.IndexMarkerBar) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags once mapping has read them, so the bound views no longer carry
        // those tags.
        this.appActionBar.setTag(null);
        this.imgExtraDetailsEdit.setTag(null);
        this.imgOrderTreatmentEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtExtraDetailsAddress.setTag(null);
        this.txtExtraDetailsTime.setTag(null);
        this.txtSend.setTag(null);
        this.txtTreatment.setTag(null);
        // Ties the root view to this binding before the first bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x10 alone makes every block in
                // executeBindings run, because each mask there includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast. An id this layout does not use returns false and changes
        // nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setAppointment((com.evlavo.toyotaapp2.models.Appointment) variable);
        }
        else if (46 == variableId) {
            setLoginData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (61 == variableId) {
            setAgency((com.evlavo.toyotaapp2.models.AgencyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 reads the
        // new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAppointment(@Nullable com.evlavo.toyotaapp2.models.Appointment Appointment) {
        this.mAppointment = Appointment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLoginData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel LoginData) {
        // Only stores the value. It raises no flag, sends no notification and requests no rebind,
        // and executeBindings never reads mLoginData, so no view changes because of it.
        this.mLoginData = LoginData;
    }
    @Override
    public void setAgency(@Nullable com.evlavo.toyotaapp2.models.AgencyModel Agency) {
        this.mAgency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable here is observed for inner field changes, so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setter called while views are updating
        // then sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.evlavo.toyotaapp2.models.Appointment appointment = mAppointment;
        com.evlavo.toyotaapp2.models.AgencyModel agency = mAgency;
        // 0x18 is agency (0x8) plus invalidate-all (0x10). For example, after only setAgency the
        // flags are 0x8: this block runs and the listener and appointment blocks are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.appActionBar.setComment(agency);
                com.evlavo.toyotaapp2.models.AgencyModel.getTreatmentType(this.txtExtraDetailsAddress, agency);
        }
        // 0x11 is listener (0x1) plus invalidate-all. The same listener goes to the action bar
        // exit action and to three clickable views, so its handler must tell them apart by view.
        if ((dirtyFlags & 0x11L) != 0) {
            this.appActionBar.setExitAction(listener);
            this.imgExtraDetailsEdit.setOnClickListener(listener);
            this.imgOrderTreatmentEdit.setOnClickListener(listener);
            this.txtSend.setOnClickListener(listener);
        }
        // 0x12 is appointment (0x2) plus invalidate-all. The appointment's static helpers fill the
        // time and treatment text views, and they receive the appointment even when it is null.
        if ((dirtyFlags & 0x12L) != 0) {
                com.evlavo.toyotaapp2.models.Appointment.getTreatmentTime(this.txtExtraDetailsTime, appointment);
                com.evlavo.toyotaapp2.models.Appointment.getTreatmentType(this.txtTreatment, appointment);
        }
        // Runs only on a full invalidation, since the elevation is a constant 15f and does not
        // depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.txtSend, 15f);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): appointment
        flag 2 (0x4L): loginData
        flag 3 (0x8L): agency
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
