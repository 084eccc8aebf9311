/*
 * Binds the driver-list item layout and turns a tap on imgAddDriver into a DriverCallBack call.
 * Six setters (account index, driver adapter, driver ID, driver index, car plate and callback)
 * store the value, OR in their own dirty bit, notify observers and request a rebind. setIndex,
 * setDataBinding and setAccount only store the value. executeBindings attaches the click listener
 * after invalidateAll, and installs the DriverAdapter on the RecyclerView when either that bit or
 * the adapter bit is set. On a tap, _internalCallbackOnClick reads the five current fields and
 * forwards them to the callback, if one is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.DriverAdapter;
import com.evlavo.toyotaapp2.generated.callback.OnClickListener;
import com.evlavo.toyotaapp2.models.ProfileAccount;

public class ItemProfileDriverListDetailsBindingImpl extends ItemProfileDriverListDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the three views with no binding expression are mapped by id. Slots 0, 1
        // (imgAddDriver) and 2 (the RecyclerView) are found from view tags, which the constructor
        // clears once mapping is done.
        sViewsWithIds.put(R.id.imgBottomLine, 3);
        sViewsWithIds.put(R.id.imgCarData, 4);
        sViewsWithIds.put(R.id.txtCarData, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;

    public ItemProfileDriverListDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProfileDriverListDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slots 1, 3, 4 and 5. Slot 2 is the RecyclerView, which this
        // class keeps as mboundView2.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.imgAddDriver.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Must be assigned before the first executeBindings, which attaches it to imgAddDriver.
        // Source id 1 is passed back as sourceId on each tap.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is tested alone for the click listener and is part of mask 0x204 for
                // the adapter, so a full invalidate re-applies both.
                mDirtyFlags = 0x200L;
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
        // Routes a variable id to its setter. Any id not listed leaves the state unchanged and
        // returns false.
        if (66 == variableId) {
            setAccountIndex((Integer) variable);
        }
        else if (12 == variableId) {
            setDriverAdapter((DriverAdapter) variable);
        }
        else if (29 == variableId) {
            setIndex((Integer) variable);
        }
        else if (6 == variableId) {
            setDriverID((String) variable);
        }
        else if (69 == variableId) {
            setDriverIndex((Integer) variable);
        }
        else if (37 == variableId) {
            setDataBinding((ItemProfileDriverListDetailsBinding) variable);
        }
        else if (49 == variableId) {
            setCarPlate((String) variable);
        }
        else if (77 == variableId) {
            setAccount((ProfileAccount) variable);
        }
        else if (72 == variableId) {
            setCallback((DriverAdapter.DriverCallBack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountIndex(@Nullable Integer AccountIndex) {
        // Each such setter ORs in its own bit, so several changes made before the next frame merge
        // into one executeBindings pass. notifyPropertyChanged then tells observers of this
        // binding which property id changed.
        this.mAccountIndex = AccountIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setDriverAdapter(@Nullable DriverAdapter DriverAdapter) {
        this.mDriverAdapter = DriverAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable Integer Index) {
        // Stores the value only. No bit is set and no rebind is requested.
        this.mIndex = Index;
    }
    @Override
    public void setDriverID(@Nullable String DriverID) {
        // The click handler reads mDriverID at tap time, so a new value reaches the callback on
        // the next tap whether or not a rebind has run.
        this.mDriverID = DriverID;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDriverIndex(@Nullable Integer DriverIndex) {
        this.mDriverIndex = DriverIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setDataBinding(@Nullable ItemProfileDriverListDetailsBinding DataBinding) {
        this.mDataBinding = DataBinding;
    }
    @Override
    public void setCarPlate(@Nullable String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable ProfileAccount Account) {
        this.mAccount = Account;
    }
    @Override
    public void setCallback(@Nullable DriverAdapter.DriverCallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Local field 0 is forwarded as an ItemProfileDriverListDetailsBinding. Other ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((ItemProfileDriverListDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(ItemProfileDriverListDetailsBinding DataBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a bit set concurrently is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer accountIndex = mAccountIndex;
        DriverAdapter driverAdapter = mDriverAdapter;
        String driverID = mDriverID;
        Integer driverIndex = mDriverIndex;
        String carPlate = mCarPlate;
        DriverAdapter.DriverCallBack callback = mCallback;
        // The listener is attached only on a full invalidate. For example, setDriverAdapter alone
        // leaves flags at 0x4, and 0x4 & 0x200 is 0, so the listener is not re-attached.
        if ((dirtyFlags & 0x200L) != 0) {
            this.imgAddDriver.setOnClickListener(mCallback9);
        }
        // Example: after invalidateAll the flags are 0x200, and 0x200 & 0x204 is nonzero. After
        // setDriverAdapter alone the flags are 0x4, and 0x4 & 0x204 is 4. Either way the current
        // adapter, possibly null, is set on the RecyclerView.
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView2.setAdapter(driverAdapter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // accountIndex
        Integer accountIndex = mAccountIndex;
        // callback
        DriverAdapter.DriverCallBack callback = mCallback;
        // driverID
        String driverID = mDriverID;
        // driverIndex
        Integer driverIndex = mDriverIndex;
        // carPlate
        String carPlate = mCarPlate;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // With no callback a tap does nothing. The other four values are passed as they are, even
        // if null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClicked(driverID, carPlate, driverIndex, accountIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
