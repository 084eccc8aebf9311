/*
 * Fills one history card. The static HistoryData methods write the description, date, agency and
 * mileage, and HistoryAdapter.setMaxLines is applied to the fifth text view using the dataBinding
 * value. That value is registered as observed field 0, so a change on it marks bit 0x1 and reruns
 * only the setMaxLines step. Setters and field changes only set bits. executeBindings reads and
 * clears the bits under the lock and refreshes the groups that changed.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * The HistoryData adapters fill the texts. The layout gets its own binding back through dataBinding,
 * which the showMoreInfo adapter needs to open and close the description.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status icon needs an id. It takes slot 6, after the five views bound by the
        // layout in slots 1 to 5, with the root in slot 0.
        sViewsWithIds.put(R.id.img_history_message_status, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the dataBinding value.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.cardDescTxt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Either id reaches setHistoryData, which always notifies with 30.
        if (30 == variableId || 60 == variableId) {
            setHistoryData((com.evlavo.toyotaapp2.models.HistoryData) variable);
        }
        else if (37 == variableId) {
            setDataBinding((com.evlavo.toyotaapp2.databinding.ItemHistoryBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryData(@Nullable com.evlavo.toyotaapp2.models.HistoryData HistoryData) {
        this.mHistoryData = HistoryData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.ItemHistoryBinding DataBinding) {
        // Registering in slot 0 before storing the value makes the base class listen to the new
        // binding instead of the old one, so onFieldChange receives its changes. Passing null only
        // stops the listening.
        updateRegistration(0, DataBinding);
        this.mDataBinding = DataBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.ItemHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.ItemHistoryBinding DataBinding, int fieldId) {
        // Only field id 0 counts, which the data binding library uses for a change to the whole
        // object. Any other field id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.databinding.ItemHistoryBinding dataBinding = mDataBinding;
        com.evlavo.toyotaapp2.models.HistoryData historyData = mHistoryData;

        // Example: setHistoryData leaves 0x2. 0x2 & 0x6 is nonzero, so the four texts refresh,
        // while 0x2 & 0x5 is zero, so setMaxLines is skipped. A first bind with 0x4 passes both
        // checks.
        if ((dirtyFlags & 0x6L) != 0) {

            // The four static methods receive the model as it is, null included, and write into
            // the given views.
            com.evlavo.toyotaapp2.models.HistoryData.getHistoryDesc(this.cardDescTxt, historyData);
            com.evlavo.toyotaapp2.models.HistoryData.getOpenDate(this.mboundView1, historyData);
            com.evlavo.toyotaapp2.models.HistoryData.getCardAgency(this.mboundView2, historyData);
            com.evlavo.toyotaapp2.models.HistoryData.getCardMileage(this.mboundView3, historyData);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives whatever binding dataBinding holds, which is null until it is set.
            com.evlavo.toyotaapp2.adapters.HistoryAdapter.setMaxLines(this.mboundView5, dataBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBinding
        flag 1 (0x2L): historyData
        flag 2 (0x4L): null
    flag mapping end*/
}
