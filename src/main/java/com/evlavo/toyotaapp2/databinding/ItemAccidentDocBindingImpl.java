/*
 * Fills the layout's image picker from one AccidentDocModel. setItem stores the model, sets bit
 * 0x1 and schedules a rebind. executeBindings then reads the model's description resource, image
 * path and hasImage flag and pushes all three to the picker. The picker is the root view, and no
 * observable fields are registered, so only setItem, setVariable with id 19 or invalidateAll cause
 * updates.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAccidentDocBindingImpl extends ItemAccidentDocBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ItemAccidentDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root, which is the ImagePickerLayout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAccidentDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.evlavo.toyotaapp2.customs.ImagePickerLayout) bindings[0]
        );
        this.imagePicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; mask 0x3 in executeBindings covers it together with the
            // item bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 is the only variable this layout accepts; any other id returns false.
        if (19 == variableId) {
            setItem((com.evlavo.toyotaapp2.models.AccidentDocModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.evlavo.toyotaapp2.models.AccidentDocModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.toyotaapp2.models.AccidentDocModel item = mItem;
        java.lang.String itemImgPath = null;
        boolean itemHasImage = false;
        int itemDescription = 0;

        // With a null item the defaults stay, so the picker gets resource id 0 through
        // setStringRes, a null image path and no edit button.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.imgPath
                itemImgPath = item.getImgPath();
                // read item.hasImage()
                itemHasImage = item.hasImage();
                // read item.description
                itemDescription = item.getDescription();
            }
            // read ViewDataBinding.safeUnbox(item.hasImage())
            itemHasImage = androidx.databinding.ViewDataBinding.safeUnbox(itemHasImage);
        }
        // Same mask as the read block, so the picker changes only when the values were actually
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setStringRes(this.imagePicker, itemDescription);
            com.evlavo.toyotaapp2.customs.ImagePickerLayout.setImage(this.imagePicker, itemImgPath);
            this.imagePicker.setHasEditBtn(itemHasImage);
        }
    }
}
