/*
 * Concrete binding for custom_loadable_image. It finds the image view and progress bar through an
 * id-to-slot table and hands them to the base class. It declares no variables, so a rebind only
 * clears its single dirty bit.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evlavo.toyotaapp2.R;

@SuppressWarnings("unchecked")
public class CustomLoadableImageBindingImpl extends CustomLoadableImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imgToLoad at slot 1 and prgBusy at slot 2 match bindings[1] and bindings[2] below. With
        // the root at slot 0, the array length is 3.
        sViewsWithIds.put(R.id.imgToLoad, 1);
        sViewsWithIds.put(R.id.prgBusy, 2);
    }
    // all bindings start dirty
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomLoadableImageBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private CustomLoadableImageBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The cast order must follow the base constructor, image first and progress bar second.
        super(_bindingComponent, _root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Comes after the views are mapped, and invalidateAll comes last, so the first rebind is
        // queued only when the binding is complete.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // Any id is reported as handled although nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock is all a rebind does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observable field is registered,
        // so no change can trigger a rebind.
        return false;
    }
}
