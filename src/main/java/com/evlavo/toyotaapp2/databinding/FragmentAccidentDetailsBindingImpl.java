/*
 * Drives the accident-details views from two variables: a shared click listener and a nullable
 * flag for loading the location. The constructor maps 18 slots, passes 16 views to the base class,
 * keeps the root and a progress bar privately, and calls invalidateAll. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock. It updates a group only when that group's bit or the full-refresh bit 0x4 is
 * set. The flag gives the location button and the progress bar opposite visibility values.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DataBindingAdapter;
import com.evlavo.toyotaapp2.customs.CalendarView;
import com.evlavo.toyotaapp2.customs.IndexMarkerBar;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public class FragmentAccidentDetailsBindingImpl extends FragmentAccidentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 17 are found by id. Slots 0 to 5 are the root and the bound views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_holder, 6);
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.index_holder, 8);
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
        sViewsWithIds.put(R.id.txt_date_title, 11);
        sViewsWithIds.put(R.id.txt_location_title, 12);
        sViewsWithIds.put(R.id.location_input, 13);
        sViewsWithIds.put(R.id.txt_comment_title, 14);
        sViewsWithIds.put(R.id.comment_input, 15);
        sViewsWithIds.put(R.id.calender_view, 16);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The progress bar in slot 3 has no public field in the base class, so only this class's
     * bindings reach it.
     */
    @NonNull
    private final ProgressBar mboundView3;

    public FragmentAccidentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToyotaActionBar) bindings[7]
            , (Space) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (CalendarView) bindings[16]
            , (AppCompatEditText) bindings[15]
            , (TextView) bindings[4]
            , (Guideline) bindings[10]
            , (IndexMarkerBar) bindings[8]
            , (ImageView) bindings[2]
            , (EditText) bindings[13]
            , (Guideline) bindings[9]
            , (CardView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.calendarFrame.setTag(null);
        this.calendarInput.setTag(null);
        this.continueBtn.setTag(null);
        this.locationBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending bits. Both masks below, 0x5 and 0x6, include
                // 0x4, so a full pass reapplies the listeners and the visibility anyway.
                mDirtyFlags = 0x4L;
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
        // binding ids: 57 is clickListener, 15 is isLoadingLocation
        if (57 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            // A non-Boolean value under id 15 throws ClassCastException. null is accepted and
            // later unboxed as false.
            setIsLoadingLocation((java.lang.Boolean) variable);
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
    public void setIsLoadingLocation(@Nullable java.lang.Boolean IsLoadingLocation) {
        this.mIsLoadingLocation = IsLoadingLocation;
        synchronized(this) {
            // Bit 0x2 marks only the flag, so the listener group is not reapplied for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps setter calls made during binding from being
            // lost; they set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean isLoadingLocation = mIsLoadingLocation;
        boolean androidDatabindingAdapterViewsSetVisibleInvisibleIsLoadingLocation = false;
        boolean isLoadingLocationNull = false;

        // safeUnbox turns null into false. For null or false the first local is false and the
        // second, which holds its negation, is true.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read isLoadingLocation
                    androidDatabindingAdapterViewsSetVisibleInvisibleIsLoadingLocation = ViewDataBinding.safeUnbox(isLoadingLocation);
                    // read !(isLoadingLocation)
                    isLoadingLocationNull = !(androidDatabindingAdapterViewsSetVisibleInvisibleIsLoadingLocation);
        }
        // Mask 0x5 is the listener bit 0x1 or the full refresh 0x4. Flags of just 0x2 from
        // setIsLoadingLocation skip this block.
        if ((dirtyFlags & 0x5L) != 0) {
                this.calendarFrame.setOnClickListener(clickListener);
                this.calendarInput.setOnClickListener(clickListener);
                this.continueBtn.setOnClickListener(clickListener);
                this.locationBtn.setOnClickListener(clickListener);
        }
        // The location button and the progress bar always receive opposite values, computed in the
        // block above.
        if ((dirtyFlags & 0x6L) != 0) {
                DataBindingAdapter.setVisibleInvisible(this.locationBtn, isLoadingLocationNull);
                DataBindingAdapter.setVisibleInvisible(this.mboundView3, androidDatabindingAdapterViewsSetVisibleInvisibleIsLoadingLocation);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is built with zero local fields, so no observable change needs handling
        // here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): isLoadingLocation
        flag 2 (0x4L): null
    flag mapping end*/
}
