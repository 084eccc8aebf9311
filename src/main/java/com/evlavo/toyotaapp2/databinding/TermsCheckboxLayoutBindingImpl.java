/*
 * Wires one click listener to the prefix and suffix text views of terms_checkbox_layout. The
 * constructor collects the views with mapBindings into a five-slot array, hands them to the parent
 * and schedules a first rebind through invalidateAll. setClickListener and invalidateAll mark bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and reapplies the listener if either bit is set. The checkbox and the linked text view
 * get no listener here.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class TermsCheckboxLayoutBindingImpl extends TermsCheckboxLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox and linked text are found by id into slots 3 and 4. Slots 0 to 2 hold the
        // root and the prefix and suffix texts.
        sViewsWithIds.put(R.id.checkbox1, 3);
        sViewsWithIds.put(R.id.linked_txt, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TermsCheckboxLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, one slot for each index 0 to 4 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TermsCheckboxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that mapBindings used to locate these views are cleared once the views are
        // found.
        this.mboundView0.setTag(null);
        this.prefixTxt.setTag(null);
        this.suffixTxt.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings applies the current listener, which
        // is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. That is enough because
                // executeBindings tests the mask 0x3, which covers both bits.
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
        // 57: clickListener variable id
        if (57 == variableId) {
            // A non-null object that is not a View.OnClickListener makes this cast throw
            // ClassCastException.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this binding has no variable with the given id.
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks a changed listener. The lock pairs with the read-and-clear in
            // executeBindings, so a change made during a rebind stays pending instead of being
            // wiped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set after this point lead to another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so both texts get the
        // listener. A pass with flags 0 leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.prefixTxt.setOnClickListener(clickListener);
            this.suffixTxt.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
