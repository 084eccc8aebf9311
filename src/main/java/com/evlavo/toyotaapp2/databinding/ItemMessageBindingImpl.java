/*
 * Fills one message row from a Message, a position index and a click callback, and turns a tap on
 * the row's root into a callback call. Each setter sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. The read state chooses between two title views, shows or removes
 * the unread dot and sets the body colour, and the text-message flag shows or hides the body.
 * Index and callback redraw nothing; the click handler reads them when the row is tapped.
 */
package com.evlavo.toyotaapp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.toyotaapp2.R;

public class ItemMessageBindingImpl extends ItemMessageBinding implements com.evlavo.toyotaapp2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Finds the root and its five bound views in one mapBindings pass. Both lookup tables passed
     * to it are null.
     */
    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * With local field count 0, nothing here is observed. Slot mapping: bindings[0] is the root,
     * [1] titleTxt, [2] titleUnreadTxt, [3] bodyTxt, [4] unreadDotIcon and [5] timeTxt.
     */
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.bodyTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeTxt.setTag(null);
        this.titleTxt.setTag(null);
        this.titleUnreadTxt.setTag(null);
        this.unreadDotIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.evlavo.toyotaapp2.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback10 exists, because the first executeBindings installs it on
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3. Both masks in executeBindings (0xa and 0x8) include flag 3, so
                // the next pass refreshes every view and the root listener from whatever model is
                // set at that time.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 7 = messageIndex, 34 = messageModel, 72 = callback
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A known id given an object of the
        // wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setMessageIndex((java.lang.Integer) variable);
        }
        else if (34 == variableId) {
            setMessageModel((com.evlavo.toyotaapp2.models.Message) variable);
        }
        else if (72 == variableId) {
            setCallback((com.evlavo.toyotaapp2.adapters.MessagesAdapter.MessageCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageIndex(@Nullable java.lang.Integer MessageIndex) {
        this.mMessageIndex = MessageIndex;
        synchronized(this) {
            // Flag 0 falls in neither 0xa nor 0x8, so nothing is redrawn; the new index matters
            // only when the click handler reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setMessageModel(@Nullable com.evlavo.toyotaapp2.models.Message MessageModel) {
        this.mMessageModel = MessageModel;
        synchronized(this) {
            // Flag 1 falls in 0xa, so a new model refreshes texts, visibilities and body colour
            // but does not reinstall the root listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.evlavo.toyotaapp2.adapters.MessagesAdapter.MessageCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Flag 2 falls in no mask, so the callback is only read when a tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding sets its bit
        // again, which triggers another pass instead of losing the change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer messageIndex = mMessageIndex;
        com.evlavo.toyotaapp2.models.Message messageModel = mMessageModel;
        java.lang.String messageModelGetSendTimeAsText = null;
        com.evlavo.toyotaapp2.adapters.MessagesAdapter.MessageCallback callback = mCallback;
        boolean messageModelIsTextMessage = false;
        java.lang.String messageModelBody = null;
        int messageModelIsTextMessageViewVISIBLEViewINVISIBLE = 0;
        int messageModelWasReadViewINVISIBLEViewVISIBLE = 0;
        boolean messageModelWasRead = false;
        int verticalBlackTextColor = 0;
        int messageModelWasReadViewVISIBLEViewINVISIBLE = 0;
        java.lang.String messageModelTitle = null;
        int messageModelWasReadViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model all reads are skipped and the defaults stand: null texts,
                // text-message false and wasRead false. The row is therefore drawn as an unread,
                // non-text message.
                if (messageModel != null) {
                    // read messageModel.sendTimeAsText
                    messageModelGetSendTimeAsText = messageModel.getSendTimeAsText();
                    // read messageModel.body
                    messageModelBody = messageModel.getBody();
                    // read messageModel.title
                    messageModelTitle = messageModel.getTitle();
                    // read messageModel.textMessage
                    messageModelIsTextMessage = messageModel.isTextMessage();
                    // read messageModel.wasRead
                    messageModelWasRead = messageModel.wasRead();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageModelIsTextMessage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(messageModelWasRead) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read messageModel.isTextMessage() ? View.VISIBLE : View.INVISIBLE
                messageModelIsTextMessageViewVISIBLEViewINVISIBLE = ((messageModelIsTextMessage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read messageModel.wasRead() ? View.INVISIBLE : View.VISIBLE
                messageModelWasReadViewINVISIBLEViewVISIBLE = ((messageModelWasRead) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read messageModel.wasRead() ? View.VISIBLE : View.INVISIBLE
                messageModelWasReadViewVISIBLEViewINVISIBLE = ((messageModelWasRead) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read messageModel.wasRead() ? View.GONE : View.VISIBLE
                messageModelWasReadViewGONEViewVISIBLE = ((messageModelWasRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read messageModel.wasRead() ? @color/dialog_title_txt : @color/text_color_dark
                verticalBlackTextColor = ((messageModelWasRead) ? (getColorFromResource(this.bodyTxt, R.color.dialog_title_txt)) : (getColorFromResource(this.bodyTxt, R.color.text_color_dark)));
        }

        // Example: when wasRead is true, titleTxt is VISIBLE, titleUnreadTxt INVISIBLE, the dot
        // GONE and the body colour dialog_title_txt. When it is false, the two titles swap, the
        // dot shows and the colour is text_color_dark.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTxt, messageModelBody);
            this.bodyTxt.setTextColor(verticalBlackTextColor);
            // A non-text message keeps the body's space in the layout, because INVISIBLE is used
            // rather than GONE.
            this.bodyTxt.setVisibility(messageModelIsTextMessageViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTxt, messageModelGetSendTimeAsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTxt, messageModelTitle);
            this.titleTxt.setVisibility(messageModelWasReadViewVISIBLEViewINVISIBLE);
            // Both title views get the same title; only one is visible at a time because their
            // visibilities are opposite.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleUnreadTxt, messageModelTitle);
            this.titleUnreadTxt.setVisibility(messageModelWasReadViewINVISIBLEViewVISIBLE);
            // GONE also removes the dot's space once the message is read.
            this.unreadDotIcon.setVisibility(messageModelWasReadViewGONEViewVISIBLE);
        }
        // Flag 3 comes from invalidateAll, not from the setters, so the root listener is installed
        // on a full refresh rather than on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // messageModel
        com.evlavo.toyotaapp2.models.Message messageModel = mMessageModel;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.evlavo.toyotaapp2.adapters.MessagesAdapter.MessageCallback callback = mCallback;
        // messageIndex
        java.lang.Integer messageIndex = mMessageIndex;



        // A null callback makes the tap do nothing. Model and index are passed as they are at tap
        // time, and either may be null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.onClicked(messageModel, messageIndex);
        }
    }
    /**
     * Although this starts with all bits set, the constructor's invalidateAll replaces it with 0x8
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageIndex
        flag 1 (0x2L): messageModel
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/
}
