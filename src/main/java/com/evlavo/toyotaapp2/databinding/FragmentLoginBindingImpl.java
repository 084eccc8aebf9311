/*
 * Binds the login layout to one click listener held in mClickListener. The constructor maps the
 * view tree into a nine-slot array, passes the typed views to the superclass, clears their tags
 * and marks the binding fully dirty. setClickListener stores the listener, sets bit 0x1 and
 * schedules a rebind. executeBindings later takes and clears the flags under the lock and pushes
 * the listener to the views. mDirtyFlags is the state these methods share, and it is only touched
 * inside synchronized(this).
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The click listener goes to the three contact views and the enter button.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 5 to 8 from this table. Slots
        // 1 to 4 are found through the layout's binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
        sViewsWithIds.put(R.id.plate_input, 7);
        sViewsWithIds.put(R.id.terms_checkbox, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the action bar comes
        // from slot 5 and the enter button from slot 4. Zero local fields means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.evlavo.toyotaapp2.customs.PhoneEditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.evlavo.toyotaapp2.customs.TermsCheckbox) bindings[8]
            );
        this.contactPhoneImg.setTag(null);
        this.contactPhoneTxt.setTag(null);
        this.contactTxt.setTag(null);
        this.enterBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Bit 0x2 makes that pass push the listener even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit is replaced by 0x2, which the 0x3
                // mask in executeBindings still covers.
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
        // 57 is the clickListener variable id. Any other id leaves state untouched and returns
        // false, and a non-listener object under 57 fails the cast.
        if (57 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and then zeroing under the lock means a setter call made after this point
            // sets a fresh bit, which the next pass applies.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Bit 0x1 or 0x2 is enough: after setClickListener alone, 0x1 & 0x3 = 0x1, so the listener
        // is applied. A null listener is applied too and clears the four views' click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.contactPhoneImg.setOnClickListener(clickListener);
            this.contactPhoneTxt.setOnClickListener(clickListener);
            this.contactTxt.setOnClickListener(clickListener);
            this.enterBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
