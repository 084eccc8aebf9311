/*
 * Implements the main activity binding, whose one expression turns isFragmentClickable into the
 * blocker's visibility and clickability. A setter call stores the value, sets a dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes the bits under the lock,
 * clears them and applies the value to fragmentBlocker. The host fragment, drawer menu and bottom
 * bar are looked up but never written.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * isFragmentClickable false shows the blocker and makes it clickable, true hides it.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fragmentBlocker has no entry here. It carries a binding expression, so mapBindings finds
        // it by its tag and puts it in slot 1.
        sViewsWithIds.put(R.id.host_fragment, 2);
        sViewsWithIds.put(R.id.drawer_menu, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the blocker and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.BottomNavigationBar) bindings[4]
            , (com.evlavo.toyotaapp2.customs.DrawerMenu) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Clears the tag that marked the blocker for mapBindings, now that the blocker is held in
        // a field.
        this.fragmentBlocker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings treats it like a change of
                // isFragmentClickable, so the blocker is set up even if the variable is never
                // assigned.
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
        // 13 is the id this binding uses for isFragmentClickable, the same id sent to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (13 == variableId) {
            setIsFragmentClickable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFragmentClickable(@Nullable java.lang.Boolean IsFragmentClickable) {
        this.mIsFragmentClickable = IsFragmentClickable;
        synchronized(this) {
            // ORs in the bit so that a pending full rebind (0x2) is kept. Two sets before a rebind
            // collapse into one pass that uses the last value.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 13 changed, before the views are updated.
        notifyPropertyChanged(13);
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
        // Takes the value at the time of the pass. A set that lands after the flags were cleared
        // sets its bit again, so a later pass applies it.
        java.lang.Boolean isFragmentClickable = mIsFragmentClickable;
        boolean isFragmentClickableBooleanFalse = false;
        int isFragmentClickableViewGONEViewVISIBLE = 0;

        // 0x3 catches either the variable bit or the full-rebind bit. For example, after only
        // setIsFragmentClickable the flags are 0x1, and 0x1 & 0x3 is non-zero, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isFragmentClickable
                isFragmentClickableBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isFragmentClickable);
                // read isFragmentClickable ? View.GONE : View.VISIBLE
                isFragmentClickableViewGONEViewVISIBLE = ((isFragmentClickableBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // false unboxes to false, so the blocker becomes clickable and VISIBLE and takes the
            // touches. true makes it not clickable and GONE. null unboxes to false and acts like
            // false.
            this.fragmentBlocker.setClickable(!isFragmentClickableBooleanFalse);
            this.fragmentBlocker.setVisibility(isFragmentClickableViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFragmentClickable
        flag 1 (0x2L): null
    flag mapping end*/
}
