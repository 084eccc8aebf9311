/*
 * Binds the treatment-selection screen's views to a click listener and an agency. It feeds them
 * into the action bar, seven treatment fields and the next button. The constructor maps 23 binding
 * slots, tags each treatment field with a distinct string and calls invalidateAll to schedule the
 * first full pass. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock and updates only the views whose masks
 * match.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class FragmentOrderTreatmentBindingImpl extends FragmentOrderTreatmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 22. Slots 1 to 9 come from views with binding tags, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 10);
        sViewsWithIds.put(R.id.end_guideline, 11);
        sViewsWithIds.put(R.id.top_holder, 12);
        sViewsWithIds.put(R.id.indexHolder, 13);
        sViewsWithIds.put(R.id.selectTreatmentLabel, 14);
        sViewsWithIds.put(R.id.field_regTreatment_holder, 15);
        sViewsWithIds.put(R.id.field_summerTreatment_holder, 16);
        sViewsWithIds.put(R.id.field_winterTreatment_holder, 17);
        sViewsWithIds.put(R.id.field_testTreatment_holder, 18);
        sViewsWithIds.put(R.id.field_AccessoriesTreatment_holder, 19);
        sViewsWithIds.put(R.id.field_AccidentTreatment_holder, 20);
        sViewsWithIds.put(R.id.field_OtherTreatment_holder, 21);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOrderTreatmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22. Adding a slot above 22 needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentOrderTreatmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, not slot order.
        // For example, fieldRegTreatment is slot 2 but is passed fourth among the treatment
        // fields.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[1]
            , (android.widget.Space) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (com.evlavo.toyotaapp2.customs.TreatmentTypeField) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (com.evlavo.toyotaapp2.customs.IndexMarkerBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.appActionBar.setTag(null);
        // The seven treatment fields get distinct string tags. All of them share one listener, so
        // these tags let that listener tell which field was clicked.
        this.fieldAccessoriesTreatment.setTag("16");
        this.fieldAccidentTreatment.setTag("32");
        this.fieldOtherTreatment.setTag("64");
        this.fieldRegTreatment.setTag("1");
        this.fieldSummerTreatment.setTag("2");
        this.fieldTestTreatment.setTag("8");
        this.fieldWinterTreatment.setTag("4");
        // The root layout has no field in the base class, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtNext.setTag(null);
        // Ties the root to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which every mask in executeBindings contains, so all
                // views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter. Ids other than the two this layout uses return false
        // and store nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setAgency((com.evlavo.toyotaapp2.models.AgencyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is set before the flag, so a pass that sees bit 0x1 reads the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAgency(@Nullable com.evlavo.toyotaapp2.models.AgencyModel Agency) {
        // Stored first, then bit 0x2 is set. notifyPropertyChanged(61) tells observers of the
        // agency property.
        this.mAgency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed for inner field changes, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so that a setter called during the pass leaves its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        com.evlavo.toyotaapp2.models.AgencyModel agency = mAgency;
        // 0x6 is agency (0x2) plus invalidate-all (0x4). For example, after only setAgency the
        // flags are 0x2, so this block runs and the 0x5 block does not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.appActionBar.setComment(agency);
        }
        // 0x5 is listener (0x1) plus invalidate-all. One listener serves the action bar's comment
        // and exit actions, all seven fields and the next button.
        if ((dirtyFlags & 0x5L) != 0) {
            this.appActionBar.setCommentAction(listener);
            this.appActionBar.setExitAction(listener);
            this.fieldAccessoriesTreatment.setOnClickListener(listener);
            this.fieldAccidentTreatment.setOnClickListener(listener);
            this.fieldOtherTreatment.setOnClickListener(listener);
            this.fieldRegTreatment.setOnClickListener(listener);
            this.fieldSummerTreatment.setOnClickListener(listener);
            this.fieldTestTreatment.setOnClickListener(listener);
            this.fieldWinterTreatment.setOnClickListener(listener);
            this.txtNext.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, since the elevation is a constant 10f that no
            // variable affects.
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setElevation(this.txtNext, 10f);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): agency
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
