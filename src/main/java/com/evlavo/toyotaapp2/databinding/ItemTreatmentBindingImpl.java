/*
 * Fills an item_treatment row from an Appointment and forwards taps to a TreatmentAdapter
 * callback. Each setter stores its value, sets one dirty bit under the object's lock, notifies
 * listeners and requests a rebind. executeBindings later takes the bits, writes the garage name
 * into the title and the formatted date into the body, and attaches the single click listener to
 * the inner ConstraintLayout on a full refresh. On a tap, that listener calls
 * _internalCallbackOnClick, which reads the appointment, index and callback current at that
 * moment. Changing them therefore needs no rebind for clicks to see them.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.TreatmentAdapter;
import com.evlavo.toyotaapp2.models.Appointment;

public class ItemTreatmentBindingImpl extends ItemTreatmentBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no binding expression still get fixed slots, after slots 0 to 3 taken
        // by the bound views. Slot 4 is the unread dot and slot 5 the info image.
        sViewsWithIds.put(R.id.unread_dot_icon, 4);
        sViewsWithIds.put(R.id.imgMoreInfo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTreatmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, inner layout, title, body, and the two id-only image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTreatmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.bodyTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 1, 72 and 62 match the ones each setter passes to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setAppointment((com.evlavo.toyotaapp2.models.Appointment) variable);
        }
        else if (72 == variableId) {
            setCallback((com.evlavo.toyotaapp2.adapters.TreatmentAdapter.TreatmentCallBack) variable);
        }
        else if (62 == variableId) {
            setAppointmentIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointment(@Nullable Appointment Appointment) {
        this.mAppointment = Appointment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable TreatmentAdapter.TreatmentCallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings includes 0x2 or 0x4, because the callback and index are
            // only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setAppointmentIndex(@Nullable Integer AppointmentIndex) {
        this.mAppointmentIndex = AppointmentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs mid-pass sets its
            // bit again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String garageName = null;
        com.evlavo.toyotaapp2.models.Appointment appointment = mAppointment;
        com.evlavo.toyotaapp2.adapters.TreatmentAdapter.TreatmentCallBack callback = mCallback;
        java.lang.String tileBody = null;
        java.lang.Integer AppointmentIndex = mAppointmentIndex;

        // 0x9 is the appointment bit plus the full-refresh bit. For example, setAppointment alone
        // gives 0x1, and 0x1 & 0x9 = 0x1, so both texts are rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // With a null appointment, both strings stay null and the two TextViews end up
                // showing no text.
                if (appointment != null) {
                    // read appointment.garageName
                    garageName = appointment.getGarageName();
                }

                if (appointment != null) {
                    // read appointment.getAppointmentDateForView()
                    tileBody = appointment.getAppointmentDateForView();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTxt, tileBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTxt, garageName);
        }
        // Only the full-refresh bit attaches the listener, so it happens at the first bind and
        // after invalidateAll, not on every appointment change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback12);
        }
    }
    /**
     * sourceId is not checked because this binding has a single click listener, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // appointment
        com.evlavo.toyotaapp2.models.Appointment appointment = mAppointment;
        // callback
        com.evlavo.toyotaapp2.adapters.TreatmentAdapter.TreatmentCallBack callback = mCallback;
        // appointmentIndex
        java.lang.Integer AppointmentIndex = mAppointmentIndex;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // A null callback makes the tap do nothing; a null appointment or index is still passed
        // through.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onClicked(appointment, AppointmentIndex);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): appointment
        flag 1 (0x2L): callback
        flag 2 (0x4L): appointmentIndex
        flag 3 (0x8L): null
    flag mapping end*/
}
