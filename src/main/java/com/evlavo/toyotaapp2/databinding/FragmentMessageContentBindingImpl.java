/*
 * Concrete binding for fragment_message_content that copies values from a MessageContentViewModel
 * into the views when the view model is replaced or the whole binding is invalidated. setViewModel
 * stores the model, sets bit 0x1, reports the change and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits and reads date text, bottom text, media presence
 * and the message from the model. It then reads the title, file path, video type and auto-play
 * from the message and writes all of them to the action bar, the texts and the media video view. A
 * null model or null message leaves those values at null and false.
 */
package com.evlavo.toyotaapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.toyotaapp2.R;

public class FragmentMessageContentBindingImpl extends FragmentMessageContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_holder, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.contentHolder, 7);
        sViewsWithIds.put(R.id.end_guideline, 8);
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.day_text, 10);
        sViewsWithIds.put(R.id.delete_img, 11);
        sViewsWithIds.put(R.id.top_text, 12);
        sViewsWithIds.put(R.id.bottom_nav_spacer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, for slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMessageContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching parent constructor parameter, in order. A
        // local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.evlavo.toyotaapp2.customs.ToyotaActionBar) bindings[1]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.evlavo.toyotaapp2.customs.MediaVideoView) bindings[3]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.actionBar.setTag(null);
        this.bottomText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaVideoView.setTag(null);
        // Tags the root with this binding. invalidateAll then schedules the first pass, so the
        // views are written even if no view model has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that every block in executeBindings checks, so
                // invalidation reruns all of them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: either bit, or the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted and routed to setViewModel. Other ids return false, and
        // a value of another type throws ClassCastException from the cast.
        if (38 == variableId) {
            setViewModel((com.evlavo.toyotaapp2.viewmodels.MessageContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evlavo.toyotaapp2.viewmodels.MessageContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so any view model change, including a change to
            // null, rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the view model are not picked up until
        // setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a setter called during this pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written to the views instead of being skipped when the view model is
        // null.
        java.lang.String viewModelDateText = null;
        com.evlavo.toyotaapp2.viewmodels.MessageContentViewModel viewModel = mViewModel;
        java.lang.String viewModelBottomText = null;
        boolean viewModelHasMediaContent = false;
        com.evlavo.toyotaapp2.models.Message viewModelMessage = null;

        // Either bit alone passes this check. For example, the 0x2 set by invalidateAll gives 0x2
        // & 0x3 = 0x2, which is nonzero, so the model is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.getDateText();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.hasMediaContent
                    viewModelHasMediaContent = viewModel.hasMediaContent();
                    // read viewModel.bottomText
                    viewModelBottomText = viewModel.getBottomText();
                }
        }
        boolean viewModelMessageVideoContent = false;
        java.lang.String viewModelMessageTitle = null;
        java.lang.String viewModelMessageFilePath = null;
        boolean viewModelMessageAutoPlay = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // viewModelMessage can only be non-null if the view model was read above, so a
                // null view model also leaves the title, path and both media booleans at their
                // defaults.
                if (viewModelMessage != null) {
                    // read viewModel.message.videoContent
                    viewModelMessageVideoContent = viewModelMessage.isVideoContent();
                    // read viewModel.message.title
                    viewModelMessageTitle = viewModelMessage.getTitle();
                    // read viewModel.message.filePath
                    viewModelMessageFilePath = viewModelMessage.getFilePath();
                    // read viewModel.message.autoPlay
                    viewModelMessageAutoPlay = viewModelMessage.isAutoPlay();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The message title becomes the action bar label. The bottom text and the media view
            // use the same hasMediaContent value for visibility, so they show or hide together.
            this.actionBar.setActionBarLabel(viewModelMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, viewModelBottomText);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.bottomText, viewModelHasMediaContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDateText);
            com.evlavo.toyotaapp2.adapters.DataBindingAdapter.setVisible(this.mediaVideoView, viewModelHasMediaContent);
            // Path, video type and auto-play are set on every pass, even when the media view is
            // hidden and even when they are null or false.
            this.mediaVideoView.setMediaPath(viewModelMessageFilePath);
            this.mediaVideoView.setMediaVideoType(viewModelMessageVideoContent);
            this.mediaVideoView.setMediaAutoPlay(viewModelMessageAutoPlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
