/*
 * Binds four variables to the recall screen: a list adapter, car data, a click listener and recall
 * data, with dirty bits 0x1, 0x2, 0x4 and 0x8, plus 0x10 for a full invalidate. Each setter stores
 * its value, sets its bit under the lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the flags and runs only the blocks whose mask meets a set
 * bit, so changing one variable touches only the views that depend on it. holderNoRecall, the
 * progress bar and the guidelines are only exposed, never updated here.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The car data fills the two titles, the recall data shows the recall views when a recall is
 * needed, the adapter goes to the list and the listener to the two buttons.
 */
public class FragmentRecallBindingImpl extends FragmentRecallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views go to slots 8 to 14. Slots 1 to 7 are the tagged views updated in
        // executeBindings, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.top_holder, 10);
        sViewsWithIds.put(R.id.app_action_bar, 11);
        sViewsWithIds.put(R.id.holderNoRecall, 12);
        sViewsWithIds.put(R.id.prgPleaseWait, 13);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRecallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourteen casts follow the superclass parameter order, so slot numbers jump: the
        // action bar comes from slot 11 and the RecyclerView from slot 3.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[11]
            , (android.widget.Space) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderTreatmentBtn.setTag(null);
        this.recallRecyclerView.setTag(null);
        this.recallTextTopTitle.setTag(null);
        this.txtCallAgency.setTag(null);
        this.txtNoRecallMessage.setTag(null);
        this.txtRecallLetter.setTag(null);
        this.txtRecallPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask used by executeBindings, so a full invalidate reruns
                // every block.
                mDirtyFlags = 0x10L;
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
        // Ids 54, 64, 2 and 39 select the adapter, car data, listener and recall data, and any
        // other id returns false. A value of the wrong type under a known id fails its cast.
        if (54 == variableId) {
            setRecalllistadapter((com.evlavo.toyotaapp2.adapters.RecallListAdapter) variable);
        }
        else if (64 == variableId) {
            setCarData((com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (39 == variableId) {
            setRecallData((com.evlavo.toyotaapp2.models.response_model.RecallResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecalllistadapter(@Nullable com.evlavo.toyotaapp2.adapters.RecallListAdapter Recalllistadapter) {
        this.mRecalllistadapter = Recalllistadapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setCarData(@Nullable com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRecallData(@Nullable com.evlavo.toyotaapp2.models.response_model.RecallResponseModel RecallData) {
        this.mRecallData = RecallData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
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
        com.evlavo.toyotaapp2.adapters.RecallListAdapter recalllistadapter = mRecalllistadapter;
        com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel carData = mCarData;
        android.view.View.OnClickListener listener = mListener;
        com.evlavo.toyotaapp2.models.response_model.RecallResponseModel recallData = mRecallData;
        // Stays false when recallData is null, so every recall view is then passed false.
        boolean recallDataRecallNedded = false;

        // The flag is read only when the recallData bit 0x8 or the full bit 0x10 is set. With
        // flags 0x8, 0x8 & 0x18 = 0x8, so isRecallNedded is called.
        if ((dirtyFlags & 0x18L) != 0) {

                if (recallData != null) {
                    // read recallData.recallNedded
                    recallDataRecallNedded = recallData.isRecallNedded();
                }
        }
        // 0x14 means the listener bit or a full invalidate, and the listener reaches only the
        // order-treatment and call-agency views. Example: after setListener alone the flags are
        // 0x4, which passes this mask and fails 0x18, 0x11 and 0x12, so only these two lines run.
        if ((dirtyFlags & 0x14L) != 0) {

            this.orderTreatmentBtn.setOnClickListener(listener);
            this.txtCallAgency.setOnClickListener(listener);
        }
        // Uses the same 0x18 mask as the block that read the flag, so whenever this runs the flag
        // was just read. txtNoRecallMessage is not among these views; it follows carData only.
        if ((dirtyFlags & 0x18L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.orderTreatmentBtn, recallDataRecallNedded);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.recallRecyclerView, recallDataRecallNedded);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.recallTextTopTitle, recallDataRecallNedded);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.txtCallAgency, recallDataRecallNedded);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.txtRecallLetter, recallDataRecallNedded);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.txtRecallPrice, recallDataRecallNedded);
        }
        // Runs on the adapter bit or a full invalidate. A null adapter is passed on as it is.
        if ((dirtyFlags & 0x11L) != 0) {

            this.recallRecyclerView.setAdapter(recalllistadapter);
        }
        // Runs on the car data bit or a full invalidate. carData may be null here and is passed
        // unchanged to the two static message methods.
        if ((dirtyFlags & 0x12L) != 0) {

            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.recallMessage(this.recallTextTopTitle, carData);
            com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel.noRecallMessage(this.txtNoRecallMessage, carData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recalllistadapter
        flag 1 (0x2L): carData
        flag 2 (0x4L): listener
        flag 3 (0x8L): recallData
        flag 4 (0x10L): null
    flag mapping end*/
}
