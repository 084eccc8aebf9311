/*
 * Connects the ownership-change form's views to its bindable variables: the validation callback
 * goes to five input fields, and the click listener goes to three clickable views. Setters record
 * a dirty bit for each variable and schedule a rebind. executeBindings takes and clears the bits
 * under the object's lock, then applies only the groups whose bit, or the refresh-all bit, is set.
 * The bits are 0x2 for the validation interface, 0x4 for the click listener and 0x8 for refresh
 * all.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentOwnershipChangeBindingImpl extends FragmentOwnershipChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id only, in slots 9 to 17. Slots 0 to 8 hold the root and the
        // eight views tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.start_guideline, 10);
        sViewsWithIds.put(R.id.top_holder, 11);
        sViewsWithIds.put(R.id.top_action_bar, 12);
        sViewsWithIds.put(R.id.scroll_layout, 13);
        sViewsWithIds.put(R.id.street_input, 14);
        sViewsWithIds.put(R.id.home_number_input, 15);
        sViewsWithIds.put(R.id.image_picker, 16);
        sViewsWithIds.put(R.id.terms_checkbox, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOwnershipChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indices 0 to 17, hold one entry per view passed on or kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentOwnershipChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameter list, not slot order: cityInput is slot 5,
        // firstNameInput is slot 1, and so on.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[1]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[15]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[3]
            , (com.evlavo.toyotaapp2.customs.ImagePickerLayout) bindings[16]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[2]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[6]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[4]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[14]
            , (com.evlavo.toyotaapp2.customs.TermsCheckbox) bindings[17]
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Tags are cleared on every view in slots 0 to 8, the ones mapped by binding tag.
        this.cityInput.setTag(null);
        this.contactLayout.setTag(null);
        this.firstNameInput.setTag(null);
        this.idNumberInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myAgencyInput.setTag(null);
        this.ownerPhoneInput.setTag(null);
        this.sendBtn.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass applies the validation interface and the
        // listener even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh-all bit, and both masks in executeBindings include it.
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
        // Ids 26 and 57 match the ones the validation and click setters notify with. An unknown id
        // returns false.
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
        this.mCarData = CarData;
    }
    @Override
    public void setValidationInterface(@Nullable com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface ValidationInterface) {
        this.mValidationInterface = ValidationInterface;
        synchronized(this) {
            // Only the validation group is rebound for this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: a listener set on its own leaves 0x4. That matches mask 0xc but not 0xa, so
            // only the three click targets are updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing besides the setters marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting under the lock means a setter that races with this pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.customs.ToyotaInputField.ValidationInterface validationInterface = mValidationInterface;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xa is 0x2 or 0x8: either the validation interface changed or a full refresh was
        // requested.
        if ((dirtyFlags & 0xaL) != 0) {

            // The adapter method decides how the interface is attached to each field. streetInput
            // and homeNumberInput are not passed here.
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.cityInput, validationInterface);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.firstNameInput, validationInterface);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.idNumberInput, validationInterface);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.lastNameInput, validationInterface);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setValidationInterface(this.ownerPhoneInput, validationInterface);
        }
        // 0xc is 0x4 or 0x8. A null listener is passed through as well, which replaces any earlier
        // handler on these views.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contactLayout.setOnClickListener(clickListener);
            this.myAgencyInput.setOnClickListener(clickListener);
            this.sendBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
