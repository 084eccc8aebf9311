/*
 * Binds the media layout, where one boolean variable controls whether playBtn is shown. The
 * constructor collects the views with mapBindings and hands them to the parent. It then calls
 * invalidateAll, so the first frame runs executeBindings with the refresh bit set. After that,
 * setIsVideoType stores the value, sets its dirty bit and asks for a rebind. executeBindings takes
 * and clears the bits under the lock and updates playBtn only when a relevant bit is set.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

/**
 * isVideoType shows the play button for a video and removes it for an image.
 */
public class MediaVideoLayoutBindingImpl extends MediaVideoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the unbound views are listed here, each with its slot in the bindings array. Slot 0
        // is the root, and slot 1, playBtn, is found by mapBindings through its view tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.expand_image_btn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MediaVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the bound views once mapping has used them.
        this.mboundView0.setTag(null);
        this.playBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 73 is the same id that setIsVideoType passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the value was not taken. The cast unboxes, so a null
        // or non-Boolean value throws.
        if (73 == variableId) {
            setIsVideoType((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoType(boolean IsVideoType) {
        this.mIsVideoType = IsVideoType;
        synchronized(this) {
            // Bits are ORed in, so several setter calls before the next frame collapse into one
            // executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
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
            // Flags are read and cleared together under the lock. A setter that runs during
            // binding then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVideoType = mIsVideoType;

        // The mask 0x3 covers both the variable bit and the invalidateAll bit. After
        // setIsVideoType(true) alone the flags are 0x1, 0x1 & 0x3 is non-zero, and playBtn is
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.playBtn, isVideoType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVideoType
        flag 1 (0x2L): null
    flag mapping end*/
}
