/*
 * Binds fragment_change_owner with one live value: a click listener set on the enter, exit and
 * send-again texts. The setters for car data, pending plate and pending phone only store their
 * values; they raise no flag and request no rebind. executeBindings reads only the listener, so
 * those three values reach no view here. Otherwise the flow matches the other bindings:
 * setListener sets a bit, requestRebind schedules executeBindings, and that method swaps the flags
 * out and applies the listener.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentChangeOwnerBindingImpl extends FragmentChangeOwnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression get slots 4 to 10. The three listener targets take
        // slots 1 to 3 and the root takes slot 0, for 11 slots in all.
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.imgOwnerBkg, 6);
        sViewsWithIds.put(R.id.txtOwnerBody, 7);
        sViewsWithIds.put(R.id.edtOtp, 8);
        sViewsWithIds.put(R.id.owner_change_webview, 9);
        sViewsWithIds.put(R.id.txtPleaseWait, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangeOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChangeOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order: edtOtp is slot 8,
        // txtEnter is slot 3, txtExit is slot 1 and txtSendAgain is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.webkit.WebView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the three views with bindings carried tags that need clearing.
        this.mboundView0.setTag(null);
        this.txtEnter.setTag(null);
        this.txtExit.setTag(null);
        this.txtSendAgain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit in this class; on its own it matches the 0x14 mask
                // in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids 64, 56, 2 and 70 are the ones this layout accepts, and anything else returns false.
        // Only id 2 is also sent to notifyPropertyChanged by its setter.
        if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (56 == variableId) {
            setPendingPlate((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setPendingPhone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        // Stored only: there is no flag and no notifyPropertyChanged, so observers of this binding
        // hear nothing of the change.
        this.mCarData = CarData;
    }
    @Override
    public void setPendingPlate(@Nullable java.lang.String PendingPlate) {
        this.mPendingPlate = PendingPlate;
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 marks the listener for the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPendingPhone(@Nullable java.lang.String PendingPhone) {
        this.mPendingPhone = PendingPhone;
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
            // Zeroed under the lock so that a setListener call during the pass sets a fresh bit
            // for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x14 is the listener bit (0x4) or the full-refresh bit (0x10). A null listener removes
        // the handler from all three texts at once.
        if ((dirtyFlags & 0x14L) != 0) {

            this.txtEnter.setOnClickListener(listener);
            this.txtExit.setOnClickListener(listener);
            this.txtSendAgain.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
