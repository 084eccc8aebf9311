/*
 * Binds the messages action bar, where two boolean variables control the visibility of three
 * icons. Each setter stores its value, ORs in its own dirty bit and asks for a rebind.
 * executeBindings then clears the bits and updates only the views whose bit, or the invalidateAll
 * bit, is set. The constructor ends with invalidateAll so all three views get their first state.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * hasUnreadMessages picks which messages icon shows; hasDialBtn shows or removes the dial button.
 */
public class MessagesActionBarLayoutBindingImpl extends MessagesActionBarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every child view is bound: mapBindings finds them all by their view tags,
        // which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessagesActionBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessagesActionBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout: 1 is messageImg, 2 is messageUnreadImg and 3 is dialToyotaImg.
        // They are reordered here to match the parent constructor's parameter list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.dialToyotaImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageImg.setTag(null);
        this.messageUnreadImg.setTag(null);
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
        // 28 and 11 are the ids the two setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a null value fails in the boolean cast.
        if (28 == variableId) {
            setHasUnreadMessages((boolean) variable);
        }
        else if (11 == variableId) {
            setHasDialBtn((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasUnreadMessages(boolean HasUnreadMessages) {
        this.mHasUnreadMessages = HasUnreadMessages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHasDialBtn(boolean HasDialBtn) {
        this.mHasDialBtn = HasDialBtn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
        boolean hasUnreadMessages = mHasUnreadMessages;
        boolean hasDialBtn = mHasDialBtn;

        // 0x5 is the unread bit plus the invalidateAll bit. The two icons always get opposite
        // arguments from the same value, so they switch against each other.
        if ((dirtyFlags & 0x5L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.messageImg, !hasUnreadMessages);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.messageUnreadImg, hasUnreadMessages);
        }
        // 0x6 is the dial bit plus invalidateAll. After setHasDialBtn(false) alone the flags are
        // 0x2. 0x2 & 0x5 is zero, so the message icons are skipped, while 0x2 & 0x6 is non-zero,
        // so only the dial button is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.visibleGone(this.dialToyotaImg, hasDialBtn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasUnreadMessages
        flag 1 (0x2L): hasDialBtn
        flag 2 (0x4L): null
    flag mapping end*/
}
