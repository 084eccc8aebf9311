/*
 * Connects the safety-grade layout to one click listener and stores the login data without showing
 * it. The public constructor maps an 8-slot array. The private one hands the views to the base
 * class, clears the tags of the clickable views and calls invalidateAll. setListener raises dirty
 * bit 0x1 and requests a rebind, while setLoginData only assigns the field. executeBindings takes
 * and clears the bits under the lock and, when any bit of 0x3 is set, gives the listener to the
 * two month arrows and the full-data link.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The listener goes to the month arrows and the full-data link; the login data is only held.
 */
public class MainFragmentMenuSafetyGradeBindingImpl extends MainFragmentMenuSafetyGradeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The grade image, grade text, date and filler sit at slots 4 to 7 by id. The month arrows
        // and the full-data link at slots 1 to 3 are not listed and are found through the tags the
        // layout gives them; these are the views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgGrade, 4);
        sViewsWithIds.put(R.id.txtGrade, 5);
        sViewsWithIds.put(R.id.txtSafetyDate, 6);
        sViewsWithIds.put(R.id.fillerText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainFragmentMenuSafetyGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainFragmentMenuSafetyGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional: bindings[7] (fillerText) comes first and bindings[1]
        // (imgMonthBack) third, so the order must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.imgMonthBack.setTag(null);
        this.imgMonthNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSafetyFullData.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass gives the arrows and the link the current listener, null
        // if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. A pending 0x1 is dropped, but the 0x3 test in
                // executeBindings still fires on 0x2.
                mDirtyFlags = 0x2L;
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
        // Id 2 selects the listener and id 46 the login data; any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setLoginData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id setVariable uses for the listener, before
        // scheduling the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setLoginData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel LoginData) {
        // No dirty bit or rebind follows, so changing the login data triggers no binding pass.
        this.mLoginData = LoginData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock, so a listener set during the pass raises a
            // fresh bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Example: right after construction, dirty is 0x2 and 0x2 & 0x3 = 2, so the three views
        // receive the current listener; a later setListener gives 0x1 and the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgMonthBack.setOnClickListener(listener);
            this.imgMonthNext.setOnClickListener(listener);
            this.txtSafetyFullData.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
