/*
 * Concrete binding for fragment_main that tracks dirty bits and pushes bound values into views on
 * each rebind. setCarData and setAccount each set one bit, report the property change and request
 * a rebind. executeBindings then takes and clears the bits under a lock, loads the car image from
 * the account when the account bit is set, and writes the greeting from the car data when the
 * car-data bit is set. setListener and setUserType only store their values. invalidateAll sets a
 * bit that both checks include, so it refreshes both views.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.end_guideline, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.messages_action_bar, 6);
        sViewsWithIds.put(R.id.mainScreenMenu, 7);
        sViewsWithIds.put(R.id.tabIndex, 8);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9 as read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each mapped slot to its view type in the parent constructor's parameter order. A
        // local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evlavo.toyotaapp2.customs.LoadableImage) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.evlavo.toyotaapp2.customs.MessagesActionBar) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.imgCar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtGreetings.setTag(null);
        // Tags the root with this binding. invalidateAll then schedules the first pass, so the
        // image and greeting bindings run even before any setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in both masks in executeBindings (0x11 and 0x12), so a full
                // invalidation reruns the image load and the greeting.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each variable id to its setter through a cast, so a value of the wrong type
        // throws ClassCastException. Any id other than these four is ignored and reported as not
        // set.
        if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (77 == variableId) {
            setAccount((com.evlavo.toyotaapp2.models.AccountModel) variable);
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

    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            // Bit 0x1 passes only the 0x11 mask, so it triggers only the greeting update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setAccount(@Nullable com.evlavo.toyotaapp2.models.AccountModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x2 passes only the 0x12 mask, so it triggers only the image load.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // reads neither this field nor mUserType.
        this.mListener = Listener;
    }
    public void setUserType(@Nullable java.lang.Integer UserType) {
        this.mUserType = UserType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means that no change to an observed field triggers a rebind; this
        // binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks work for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel carData = mCarData;
        com.evlavo.toyotaapp2.models.AccountModel account = mAccount;
        // Example: after setCarData alone, dirtyFlags is 0x1, so 0x1 & 0x11 = 0x1 while 0x1 & 0x12
        // = 0, and only the greeting runs. After invalidateAll, 0x10 passes both masks.
        long dirtyFlagsOrDataBinding = dirtyFlags & 0x11L;
        long dirtyFlagsOrVariable = dirtyFlags & 0x12L;

        if ((dirtyFlagsOrVariable) != 0) {

            // The image is derived from the account, not from the car data; account may be null
            // here.
            com.evlavo.toyotaapp2.customs.LoadableImage.loadImage(this.imgCar, account);
        }
        if (dirtyFlagsOrDataBinding != 0) {

            // Greeting text comes from a static helper on the response model, given carData, which
            // may be null.
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.generategreetingText(this.txtGreetings, carData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carData
        flag 1 (0x2L): account
        flag 4 (0x10L): null
    flag mapping end*/
}
