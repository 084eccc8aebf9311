/*
 * Binds one indicator light item: the light model's title goes into the text view, and a click on
 * the root view passes the current model to the light click listener. Setters store the value, set
 * a dirty bit and request a rebind. executeBindings reads and clears the bits under the lock and
 * rereads the title only when the model or a full rebind is flagged. It attaches the click handler
 * only on a full rebind.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * A click on the item hands the bound light model to the click listener.
 */
public class ItemIndicatorLightBindingImpl extends ItemIndicatorLightBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is the only view found by id, in slot 2. The root is slot 0 and the
        // layout-bound title text is slot 1.
        sViewsWithIds.put(R.id.light_image, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemIndicatorLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIndicatorLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so changes inside the model are not watched. A new title shows only
        // after setLightModel is called again or the bindings are invalidated.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is also part of the 0x6 mask, so the first bind sets both the click handler
                // and the title.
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
        if (45 == variableId) {
            setLightClickListener((com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter.LightClickListener) variable);
        }
        else if (20 == variableId) {
            setLightModel((com.evlavo.toyotaapp2.models.IndicatorLightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightClickListener(@Nullable com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter.LightClickListener LightClickListener) {
        this.mLightClickListener = LightClickListener;
        synchronized(this) {
            // executeBindings never checks bit 0x1; instead, the listener is read fresh on each
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setLightModel(@Nullable com.evlavo.toyotaapp2.models.IndicatorLightModel LightModel) {
        this.mLightModel = LightModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
        com.evlavo.toyotaapp2.models.IndicatorLightModel lightModel = mLightModel;
        // Stays null when the model is null, so a null model blanks the title.
        java.lang.String lightModelTitle = null;

        // Example: setLightModel leaves 0x2. 0x2 & 0x6 is nonzero, so the title is reread and set,
        // while 0x2 & 0x4 is zero, so the click handler is not attached again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (lightModel != null) {
                    // read lightModel.title
                    lightModelTitle = lightModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback4 is built in the constructor with source id 1 and routes clicks to
            // _internalCallbackOnClick below.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lightModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lightClickListener
        com.evlavo.toyotaapp2.adapters.IndicatorLightsAdapter.LightClickListener lightClickListener = mLightClickListener;
        // lightModel
        com.evlavo.toyotaapp2.models.IndicatorLightModel lightModel = mLightModel;
        // lightClickListener != null
        boolean lightClickListenerJavaLangObjectNull = false;

        // With no listener set, a click is ignored. The model is passed even when it is null.
        lightClickListenerJavaLangObjectNull = (lightClickListener) != (null);
        if (lightClickListenerJavaLangObjectNull) {

            lightClickListener.onLightClicked(lightModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lightClickListener
        flag 1 (0x2L): lightModel
        flag 2 (0x4L): null
    flag mapping end*/
}
