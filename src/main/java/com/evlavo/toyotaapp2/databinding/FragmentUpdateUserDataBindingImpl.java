/*
 * Builds the binding for the update-user-data layout and writes carData and listener into its
 * views. The constructor locates every view, sets string tags on most inputs and requests the
 * first bind. The setters and executeBindings share the bit mask mDirtyFlags, and each change to
 * it is made while synchronized on this: setCarData sets 0x1, setListener sets 0x2, and
 * invalidateAll sets 0x4, which stands for the constant bindings. Each setter stores its value,
 * sets its bit, notifies observers and requests a rebind. executeBindings then takes and clears
 * the mask and runs only the blocks whose masks overlap it. The mask starts with all 64 bits set,
 * but the constructor's invalidateAll replaces it with 0x4.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentUpdateUserDataBindingImpl extends FragmentUpdateUserDataBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 13 to 19 hold views found
     * only by id; slots 0 to 12 hold the root and the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_holder, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.start_guideline, 15);
        sViewsWithIds.put(R.id.scrollHolder, 16);
        sViewsWithIds.put(R.id.bottom_spacer, 17);
        sViewsWithIds.put(R.id.calender_view, 18);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 19);
    }
    /**
     * The layout root, taken from slot 0; the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 20 is the size of the slot array, one more than the highest index 19 in sViewsWithIds.
     */
    public FragmentUpdateUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must be passed in the order of the base constructor's parameters. If a slot
        // holds a different view type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[1]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[17]
            , (com.evlavo.toyotaapp2.customs.CalendarView) bindings[18]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[8]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[4]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[2]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[6]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[10]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[3]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[11]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.evlavo.toyotaapp2.customs.ToyotaInputField) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The views that carried bindings end up with either a null tag or a fixed string tag.
        this.appActionBar.setTag(null);
        // These strings stay on the inputs and are the tags each input has when executeBindings
        // passes it to updateFieldByTag. lastNameInput is tagged FamilyName.
        this.carTypeInput.setTag("CarType");
        this.cityInput.setTag("City");
        this.emailInput.setTag("Email");
        this.firstNameInput.setTag("FirstName");
        this.houseNumberInput.setTag("HouseNumber");
        this.insuranceRenewalInput.setTag("InsuranceRenewal");
        this.lastNameInput.setTag("FamilyName");
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // myAgencyInput keeps a null tag, which matches its never being passed to
        // updateFieldByTag.
        this.myAgencyInput.setTag(null);
        this.ownershipInput.setTag("Ownership");
        this.streetInput.setTag("Street");
        this.txtNext.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // On the first pass the mask is 0x4, which overlaps 0x5, 0x6 and 0x4. All three blocks
        // therefore run, with carData and listener still null unless they were already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting any pending 0x1 or 0x2 bits loses nothing, because 0x4 alone selects
                // every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, meaning a setter or invalidateAll has run since the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets code that holds only a ViewDataBinding set a variable by numeric id. 64 is carData and
     * 2 is listener, the same ids given to notifyPropertyChanged. Any other id returns false and
     * changes nothing, and a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64: carData
        if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        // 2: listener
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and is passed to the field helpers on the next pass. The rebind request
     * only schedules executeBindings, so calling setCarData and setListener back to back is
     * handled in one pass.
     */
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setCarData, but uses bit 0x2 and property id 2.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the constructor passes a local field count of 0,
     * so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter that runs during the rest of this
        // method sets its bit in the cleared mask and so gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once, so every view in a block receives the same value
        // even if a setter runs during the pass.
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel carData = mCarData;
        android.view.View.OnClickListener listener = mListener;

        // 0x5 means carData or the invalidate bit. For example, after only setCarData the mask is
        // 0x1: 0x1 & 0x5 = 1 runs this block, while 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0 skip the other
        // two.
        if ((dirtyFlags & 0x5L) != 0) {
            this.appActionBar.setComment(carData);
            // For inputs that get both calls, setRequiredIfMain runs before updateFieldByTag.
            // carTypeInput, houseNumberInput, insuranceRenewalInput and streetInput get only
            // updateFieldByTag, and myAgencyInput gets only setRequiredIfMain.
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.carTypeInput, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setRequiredIfMain(this.cityInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.cityInput, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setRequiredIfMain(this.emailInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.emailInput, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setRequiredIfMain(this.firstNameInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.firstNameInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.houseNumberInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.insuranceRenewalInput, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setRequiredIfMain(this.lastNameInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.lastNameInput, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setRequiredIfMain(this.myAgencyInput, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.setRequiredIfMain(this.ownershipInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.ownershipInput, carData);
            com.evlavo.toyotaapp2.customs.ToyotaInputField.updateFieldByTag(this.streetInput, carData);
        }
        // 0x6 means listener or the invalidate bit, so changing carData alone leaves the click
        // handlers as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.insuranceRenewalInput.setOnClickListener(listener);
            this.myAgencyInput.setOnClickListener(listener);
            this.txtNext.setOnClickListener(listener);
        }
        // Bit 0x4 is set only by invalidateAll, so these settings run on the first pass and after
        // any later invalidateAll, never after a plain setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            // Reads the ownership_history_name string through the input's own resources each time
            // this block runs.
            com.evlavo.toyotaapp2.customs.ToyotaInputField.setAdapterData(this.ownershipInput, this.ownershipInput.getResources().getString(R.string.ownership_history_name));
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.txtNext, 15f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
