/*
 * Builds the binding for the vehicle history layout. The constructor locates the views and
 * requests the first bind, and executeBindings writes the four variables into them. The setters
 * and executeBindings share the mask mDirtyFlags, and each change to it is made while synchronized
 * on this. Each variable has one bit (0x1 carData, 0x2 historyResponse, 0x4 historyAdapter, 0x8
 * clickListener), and 0x10 is set only by invalidateAll. Each block in executeBindings tests its
 * variable's bit combined with 0x10, so a setter refreshes only the views that depend on its
 * variable, while invalidateAll refreshes all of them.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DataBindingAdapter;
import com.evlavo.toyotaapp2.adapters.HistoryAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaActionBar;
import com.evlavo.toyotaapp2.models.response_model.GetToyotaVehicleHistoryResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public class FragmentVehiclehistoryBindingImpl extends FragmentVehiclehistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 9 hold views found only by id; slots 0 to 4 hold the root and the views that
        // carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 5);
        sViewsWithIds.put(R.id.end_guideline, 6);
        sViewsWithIds.put(R.id.top_holder, 7);
        sViewsWithIds.put(R.id.prgPleaseWait, 8);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Comes from slot 4 and exists only in this class; the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView historyErrorView;

    public FragmentVehiclehistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the slot array, one more than the highest index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVehiclehistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the base constructor's parameter order. If a slot holds a
        // different view type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ToyotaActionBar) bindings[1]
            , (Space) bindings[9]
            , (Guideline) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (ProgressBar) bindings[8]
            , (Guideline) bindings[5]
            , (CardView) bindings[7]
            );
        this.appActionBar.setTag(null);
        this.imgSendEmail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyErrorView = (TextView) bindings[4];
        this.historyErrorView.setTag(null);
        this.messagesRecyclerView.setTag(null);
        setRootTag(root);
        // The first pass's mask of 0x10 overlaps every block mask below (0x11, 0x10, 0x18, 0x12,
        // 0x14), so every view is written, with null for any variable not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing any pending bits is harmless, because 0x10 alone selects every block.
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

    /**
     * Maps the numeric ids 64, 43, 32 and 57 to their setters. Any other id returns false and
     * changes nothing, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64: carData
        if (64 == variableId) {
            setCarData((ImporterLoginResponseModel) variable);
        }
        // 43: historyResponse
        else if (43 == variableId) {
            setHistoryResponse((GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel) variable);
        }
        // 32: historyAdapter
        else if (32 == variableId) {
            setHistoryAdapter((HistoryAdapter) variable);
        }
        // 57: clickListener
        else if (57 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 and notifies observers; requestRebind only schedules
     * executeBindings, so several setters in a row share one pass.
     */
    public void setCarData(@Nullable ImporterLoginResponseModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * For example, after only this setter the mask is 0x2. 0x2 & 0x12 = 0x2 runs getHistoryError,
     * while 0x11, 0x10, 0x18 and 0x14 each give 0, so no other view is touched.
     */
    public void setHistoryResponse(@Nullable GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel HistoryResponse) {
        this.mHistoryResponse = HistoryResponse;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Uses bit 0x4 and property id 32; null is passed through to the list on the next pass.
     */
    public void setHistoryAdapter(@Nullable HistoryAdapter HistoryAdapter) {
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Uses bit 0x8 and property id 57; only the send-email image is updated.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter that runs during the rest of this
        // method sets its bit in the cleared mask and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImporterLoginResponseModel carData = mCarData;
        GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel historyResponse = mHistoryResponse;
        HistoryAdapter historyAdapter = mHistoryAdapter;
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x11 means carData or the invalidate bit.
        if ((dirtyFlags & 0x11L) != 0) {
            this.appActionBar.setComment(carData);
        }
        // Bit 0x10 is set only by invalidateAll, so the elevation is applied on the first pass and
        // after any later invalidateAll, never after a setter call.
        if ((dirtyFlags & 0x10L) != 0) {
            DataBindingAdapter.setElevation(this.imgSendEmail, 20f);
        }
        // 0x18 means clickListener or the invalidate bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.imgSendEmail.setOnClickListener(clickListener);
        }
        // 0x12 means historyResponse or the invalidate bit. On the first pass a null response
        // reaches getHistoryError unless it was set before.
        if ((dirtyFlags & 0x12L) != 0) {
            GetToyotaVehicleHistoryResponseModel.getHistoryError(this.historyErrorView, historyResponse);
        }
        // 0x14 means historyAdapter or the invalidate bit; re-setting the same adapter object
        // still calls setAdapter again.
        if ((dirtyFlags & 0x14L) != 0) {
            this.messagesRecyclerView.setAdapter(historyAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carData
        flag 1 (0x2L): historyResponse
        flag 2 (0x4L): historyAdapter
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
