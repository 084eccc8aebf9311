/*
 * Binds the three views of treatment_type_field_layout. The constructor maps them with
 * mapBindings, passes them to the parent, clears the root tag and calls invalidateAll.
 * setIsSelected stores its value in mIsSelected without setting a dirty bit or requesting a
 * rebind. executeBindings only reads and clears the pending flags and sets nothing on any view, so
 * no view here depends on the selection value.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class TreatmentTypeFieldLayoutBindingImpl extends TreatmentTypeFieldLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The field text and the confirm image are located by id into slots 1 and 2. The root
        // background occupies slot 0.
        sViewsWithIds.put(R.id.field_treatment, 1);
        sViewsWithIds.put(R.id.imgConfirmTreatment, 2);
    }

    public TreatmentTypeFieldLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TreatmentTypeFieldLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The tag that mapBindings used on the root background is cleared once it has been found.
        this.fieldBackground.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2.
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
        // 53: isSelected variable id
        if (53 == variableId) {
            // A non-null value that is not a Boolean makes this cast throw ClassCastException.
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // false means this binding has no variable with the given id.
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        // Only the field changes; mDirtyFlags and hasPendingBindings are unaffected by this call.
        this.mIsSelected = IsSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags under the same lock used by invalidateAll, so hasPendingBindings
            // returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
    flag mapping end*/
}
