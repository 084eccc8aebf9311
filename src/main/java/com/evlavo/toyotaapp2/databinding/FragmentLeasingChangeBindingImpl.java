/*
 * Connects the leasing change form's views to two variables. A validation interface goes to three
 * input fields, and one click listener goes to the contact row, the agency input and the send
 * button. Setters store a value, set its dirty bit, notify observers and request a rebind.
 * executeBindings then takes and clears the bits under the lock and runs only the blocks whose
 * bits are set. The car data variable is stored but drives no view.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The validation interface reaches the name and phone inputs; the agency input keeps the one
 * the fragment sets. One click listener serves the contact row, the agency input and send.
 */
public class FragmentLeasingChangeBindingImpl extends FragmentLeasingChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the id-only views are listed here, in slots 7 to 12. Slots 1 to 6 hold the views
        // with expressions, found by their tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.top_action_bar, 9);
        sViewsWithIds.put(R.id.scroll_layout, 10);
        sViewsWithIds.put(R.id.image_picker, 11);
        sViewsWithIds.put(R.id.terms_checkbox, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLeasingChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, six tagged views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLeasingChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[1]
            , (com.evlavo.toyotaapp2.customs.ImagePickerLayout) bindings[11]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[2]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[4]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[3]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.evlavo.toyotaapp2.customs.TermsCheckbox) bindings[12]
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[9]
            );
        // These setTag(null) calls clear the markers that mapBindings used to find the tagged
        // views.
        this.contactLayout.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAgencyInput.setTag(null);
        this.ownerPhoneInput.setTag(null);
        this.sendBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It makes both blocks in executeBindings run, so the
                // listeners and the validation interface are assigned even if they were never set,
                // in which case they are null.
                mDirtyFlags = 0x4L;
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
        // 64, 26 and 57 are the ids for carData, validationInterface and clickListener; the last
        // two match the ids sent to notifyPropertyChanged. Any other id returns false.
        if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (26 == variableId) {
            setValidationInterface((com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface) variable);
        }
        else if (57 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        // Only stores the model. It sets no dirty bit, sends no notification and requests no
        // rebind, so setting it changes no view.
        this.mCarData = CarData;
    }
    @Override
    public void setValidationInterface(@Nullable com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface ValidationInterface) {
        this.mValidationInterface = ValidationInterface;
        synchronized(this) {
            // ORs in 0x1 so that bits already pending, such as 0x4 from construction, survive
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets 0x2. A second call before the rebind leaves the same bit, and the pass uses the
            // latest listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read after the lock is released. A setter landing afterwards sets its
        // bit again, so a later pass applies its value.
        com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface validationInterface = mValidationInterface;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x5 is the validation bit plus the full-rebind bit. For example, after only
        // setClickListener the flags are 0x2: 0x2 & 0x5 is 0, so the inputs are skipped, while 0x2
        // & 0x6 is 2, so the listeners are reassigned.
        if ((dirtyFlags & 0x5L) != 0) {

            // Applied through the static DataBindingAdapter.setValidationInterface, not through a
            // setter on the view.
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.firstNameInput, validationInterface);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.lastNameInput, validationInterface);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.ownerPhoneInput, validationInterface);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener receives clicks from all three views. A null listener removes the
            // listener from each of them.
            this.contactLayout.setOnClickListener(clickListener);
            this.myAgencyInput.setOnClickListener(clickListener);
            this.sendBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): validationInterface
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
