/*
 * Binds a booking row. Setting the CarBook, the index or the callback records a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later reads and clears those bits under a lock and uses
 * them to decide which views to refresh. The CarBook is rendered into bookDescTxt through
 * CarBook.getBookName, and the click listener is attached to mboundView1 only on a full refresh
 * requested by invalidateAll. A click reaches _internalCallbackOnClick, which reads the current
 * CarBook, index and callback, and passes the first two to the callback when it is set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class ItemBookBindingImpl extends ItemBookBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.carMarker to slot 3, so mapBindings places that view at bindings[3], which the
        // constructor casts to ImageView.
        sViewsWithIds.put(R.id.carMarker, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 view slots, read by the private constructor as 0 and 1
        // for the two constraint layouts, 2 for the text and 3 for the marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views, which frees each view's tag
        // slot.
        this.bookDescTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind, so the text and the click listener are set even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 4. For example, dirtyFlags 0x10 gives 0x10 & 0x12 !=
                // 0, which renders the text, and 0x10 & 0x10 != 0, which attaches the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial all-ones value held before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller can tell that the variable does not belong
        // to this layout; each id matches the one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (5 == variableId) {
            setCarBook((com.evlavo.toyotaapp2.models.CarBook) variable);
        }
        else if (14 == variableId) {
            setBookIndex((java.lang.Integer) variable);
        }
        else if (72 == variableId) {
            setCallback((com.evlavo.toyotaapp2.adapters.BookListAdapter.BookCallback) variable);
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
    public void setCarBook(@Nullable com.evlavo.toyotaapp2.models.CarBook CarBook) {
        this.mCarBook = CarBook;
        synchronized(this) {
            // Bit 1 is part of the 0x12 mask, so a new CarBook redraws bookDescTxt on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBookIndex(@Nullable java.lang.Integer BookIndex) {
        this.mBookIndex = BookIndex;
        synchronized(this) {
            // Bit 2 is in neither mask that executeBindings tests; the index is read only at click
            // time, so this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.evlavo.toyotaapp2.adapters.BookListAdapter.BookCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 3 is also outside both masks; the callback is read fresh on each click, so no
            // view needs updating.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setDataBinding(@Nullable com.evlavo.toyotaapp2.databinding.ItemHistoryBinding DataBinding) {
        // Stores the value only, setting no dirty bit and requesting no rebind, unlike the other
        // setters.
        this.mDataBinding = DataBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBinding((com.evlavo.toyotaapp2.databinding.ItemHistoryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBinding(com.evlavo.toyotaapp2.databinding.ItemHistoryBinding DataBinding, int fieldId) {
        // Only a change reported with field id 0 sets bit 0 and returns true; any other field id
        // returns false.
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
        // Copies and zeroes the flags under the lock, so setter calls made during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so the whole pass works from one snapshot.
        com.evlavo.toyotaapp2.models.CarBook carBook = mCarBook;
        java.lang.Integer bookIndex = mBookIndex;
        com.evlavo.toyotaapp2.adapters.BookListAdapter.BookCallback callback = mCallback;

        // 0x12 joins bit 1 (carBook) and bit 4 (full refresh). For example, after only
        // setBookIndex, dirtyFlags is 0x4, and 0x4 & 0x12 = 0 leaves the text alone.
        if ((dirtyFlags & 0x12L) != 0) {

            com.evlavo.toyotaapp2.models.CarBook.getBookName(this.bookDescTxt, carBook);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full refresh, so the listener is attached once rather than on every
            // data change.
            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evlavo.toyotaapp2.models.CarBook carBook = mCarBook;
        java.lang.Integer bookIndex = mBookIndex;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.evlavo.toyotaapp2.adapters.BookListAdapter.BookCallback callback = mCallback;



        // The callback is read into a local before the null test, so the test and the call see the
        // same reference even if setCallback runs in between.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            // sourceId is not checked here; a null CarBook or index is passed to onClicked
            // unchanged.
            callback.onClicked(carBook, bookIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBinding
        flag 1 (0x2L): carBook
        flag 2 (0x4L): bookIndex
        flag 3 (0x8L): callback
        flag 4 (0x10L): null
    flag mapping end*/
}
