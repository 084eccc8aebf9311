/*
 * Wires the accident screen's views to one shared click listener and to fixed elevations through
 * Android data binding. The constructor maps the view tree into a 19-slot array and hands the
 * views to the base binding. It then clears the tags of the bound views and calls invalidateAll.
 * setClickListener sets bit 0x1 in mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears the flags under the object's lock and applies only the groups whose bits are set. Bit
 * 0x2 stands for the full refresh, which has no variable behind it.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DataBindingAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;

public class FragmentAccidentBindingImpl extends FragmentAccidentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry puts a view id at a fixed slot of the bindings array, and the constructor's
        // casts depend on these indices. Slots 0 to 7 are not listed here: they hold the root and
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.top_holder, 10);
        sViewsWithIds.put(R.id.action_bar, 11);
        sViewsWithIds.put(R.id.title_txt, 12);
        sViewsWithIds.put(R.id.body_txt, 13);
        sViewsWithIds.put(R.id.comment_txt, 14);
        sViewsWithIds.put(R.id.police_txt, 15);
        sViewsWithIds.put(R.id.mada_txt, 16);
        sViewsWithIds.put(R.id.dial_txt, 17);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 18);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAccidentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 through 18, the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAccidentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ToyotaActionBar) bindings[11]
            , (ImageView) bindings[5]
            , (TextView) bindings[13]
            , (Space) bindings[18]
            , (TextView) bindings[14]
            , (ImageView) bindings[3]
            , (TextView) bindings[17]
            , (Guideline) bindings[9]
            , (ImageView) bindings[2]
            , (TextView) bindings[16]
            , (ImageView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (Guideline) bindings[8]
            , (TextView) bindings[12]
            , (CardView) bindings[10]
            );
        // Only the views read from slots 0 to 7 get their tags cleared; the views mapped by id in
        // the static table keep theirs.
        this.arrowImg.setTag(null);
        this.dialBtn.setTag(null);
        this.madaBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.policeBtn.setTag(null);
        this.reportBody.setTag(null);
        this.reportButton.setTag(null);
        this.reportTitle.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore applies both the listeners and the elevations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits. The 0x3 check
                // still matches 0x2, so the listeners are reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. The field starts at all ones, so a binding is
            // pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the binding id of clickListener
        if (57 == variableId) {
            // A value of another type under id 57 throws ClassCastException. Returning false for
            // other ids tells the caller that this layout has no such variable.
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
        // The view changes are only scheduled here; they happen on the next executeBindings, not
        // during this call.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter called while binding
            // runs sets bits in the fresh field and causes another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers a listener change (0x1) and a full refresh (0x2). For example, flags 0x1
        // after setClickListener reattach all four buttons but skip the elevations, since 0x1 &
        // 0x2 is 0. A null listener is passed to the views as is.
        if ((dirtyFlags & 0x3L) != 0) {
                this.dialBtn.setOnClickListener(clickListener);
                this.madaBtn.setOnClickListener(clickListener);
                this.policeBtn.setOnClickListener(clickListener);
                this.reportButton.setOnClickListener(clickListener);
        }
        // The elevations are constants, so only a full refresh reapplies them. The arrow and
        // report views get 31, and the three call buttons get 30.
        if ((dirtyFlags & 0x2L) != 0) {
                DataBindingAdapter.setElevation(this.arrowImg, 31f);
                DataBindingAdapter.setElevation(this.dialBtn, 30f);
                DataBindingAdapter.setElevation(this.madaBtn, 30f);
                DataBindingAdapter.setElevation(this.policeBtn, 30f);
                DataBindingAdapter.setElevation(this.reportBody, 31f);
                DataBindingAdapter.setElevation(this.reportButton, 31f);
                DataBindingAdapter.setElevation(this.reportTitle, 31f);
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
        flag 1 (0x2L): null
    flag mapping end*/
}
