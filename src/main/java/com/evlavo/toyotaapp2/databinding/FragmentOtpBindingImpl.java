/*
 * Mirrors one loading flag onto three views of the OTP layout. The constructor maps the inflated
 * hierarchy into an array by index and passes the typed views to the parent. It then marks
 * everything dirty so that a first bind runs. setIsLoading stores the value, sets a dirty bit and
 * schedules a rebind. executeBindings later takes and clears the dirty bits under the object's
 * lock, and writes the three visibilities if the loading bit or the refresh-all bit was set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentOtpBindingImpl extends FragmentOtpBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found only by resource id and go to array slots 4 to 8. Slots 0 to 3
        // come from binding tags on the root, the input, the message text and the loader.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.codeSent, 7);
        sViewsWithIds.put(R.id.no_otp_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover every view handed to the parent constructor and the
        // root kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.evlavo.toyotaapp2.customs.ToyotaLoader) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the tagged views in slots 0 to 3 once they have been mapped.
        this.mboundView0.setTag(null);
        this.noOtpText.setTag(null);
        this.otpInput.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh all. It replaces the all-ones starting value, so the first
                // executeBindings sees 0x2 and the 0x3 mask matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after each call to setIsLoading.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same property id that setIsLoading reports through notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable is not part of this layout.
        if (31 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;

        int isLoadingViewGONE = 0;
        boolean isLoadingJavaLangBooleanFalse = false;
        int isLoadingViewINVISIBLE = 0;
        int isLoadingViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read isLoading
                    isLoadingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // read isLoading ? View.GONE : View.VISIBLE
                    isLoadingViewGONE = ((isLoadingJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read isLoading ? View.INVISIBLE : View.VISIBLE
                    isLoadingViewINVISIBLE = ((isLoadingJavaLangBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read isLoading ? View.VISIBLE : View.INVISIBLE
                    isLoadingViewVISIBLEViewINVISIBLE = ((isLoadingJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: isLoading true gives noOtpText GONE, otpInput INVISIBLE and progressBar
        // VISIBLE. False or null gives VISIBLE, VISIBLE and INVISIBLE. GONE takes the message out
        // of the layout, while INVISIBLE keeps the input's space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.noOtpText.setVisibility(isLoadingViewGONE);
            this.otpInput.setVisibility(isLoadingViewINVISIBLE);
            this.progressBar.setVisibility(isLoadingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
