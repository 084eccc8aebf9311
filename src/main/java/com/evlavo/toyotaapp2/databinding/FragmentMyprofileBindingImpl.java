/*
 * Connects the profile screen's views to five variables and pushes changed values onto them. The
 * constructor collects the view tree into a twelve-slot array, passes the slots to the superclass,
 * clears the views' tags and calls invalidateAll. setCarData, setListener and setAccountAdapter
 * each store the value, set one bit in mDirtyFlags, notify observers and request a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the view groups
 * whose bits are set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentMyprofileBindingImpl extends FragmentMyprofileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 11 in the bindings
        // array; slots 0 to 5 hold the root and the views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.start_guideline, 7);
        sViewsWithIds.put(R.id.top_holder, 8);
        sViewsWithIds.put(R.id.app_action_bar, 9);
        sViewsWithIds.put(R.id.txtPhoneTitle, 10);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentMyprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must exceed the highest slot index used, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, and a swapped pair
        // of same-typed views would still compile. The 0 means no observable fields are tracked,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[9]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnEditDetails.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileList.setTag(null);
        this.txtUserFirstName.setTag(null);
        this.txtUserLastName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with 0x20. Every mask in
                // executeBindings includes 0x20, so each group runs; for example, 0x20 & 0x24 =
                // 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags. The field's all-ones
            // start value makes this true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 64, 77, 2, 25 and 75 each reach one setter. Any other id
        // returns false, so the caller knows this binding has no such variable.
        boolean variableSet = true;
        if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (77 == variableId) {
            setAccount((com.evlavo.toyotaapp2.models.AccountModel) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setSelectedItem((java.lang.Integer) variable);
        }
        else if (75 == variableId) {
            setAccountAdapter((com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            // Bit 0x1 is matched by the 0x21 mask, so a new carData rewrites the phone number and
            // both name views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.evlavo.toyotaapp2.models.AccountModel Account) {
        this.mAccount = Account;
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSelectedItem(@Nullable java.lang.Integer SelectedItem) {
        this.mSelectedItem = SelectedItem;
    }
    @Override
    public void setAccountAdapter(@Nullable com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter AccountAdapter) {
        this.mAccountAdapter = AccountAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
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
            // Copying and then zeroing under the lock means a setter that runs while views are
            // being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel carData = mCarData;
        android.view.View.OnClickListener listener = mListener;
        com.evlavo.toyotaapp2.adapters.ProfileAccountAdapter accountAdapter = mAccountAdapter;

        // carData is passed as is and is null if never set. The three static helpers receive the
        // target view together with the model.
        if ((dirtyFlags & 0x21L) != 0) {
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getPhoneNumber(this.mboundView3, carData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getFirstUserName(this.txtUserFirstName, carData);
                com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.getLastUserName(this.txtUserLastName, carData);
        }
        // Mask 0x24 fires on a new listener or a full refresh; a null listener is passed straight
        // to setOnClickListener.
        if ((dirtyFlags & 0x24L) != 0) {
            this.btnEditDetails.setOnClickListener(listener);
        }
        // Mask 0x30 fires on a new adapter or a full refresh; passing null removes the list's
        // adapter.
        if ((dirtyFlags & 0x30L) != 0) {
            this.profileList.setAdapter(accountAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carData
        flag 1 (0x2L): account
        flag 2 (0x4L): listener
        flag 3 (0x8L): selectedItem
        flag 4 (0x10L): accountAdapter
        flag 5 (0x20L): null
    flag mapping end*/
}
