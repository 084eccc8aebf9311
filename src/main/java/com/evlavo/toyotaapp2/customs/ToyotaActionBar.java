/*
 * Builds a top bar with a title, a comment line, back and exit buttons and a progress indicator,
 * inflated through data binding. The attribute constructors read the title, the comment and the
 * visibility flags from XML and apply them through the same setters that screens call later. They
 * also install a default back action that calls onBackPressed on the hosting Activity. Comment
 * text comes from a plain string or from a model: the formatted plate of an importer login
 * response, or an agency's station name. The action setters ignore null, so they can replace a
 * listener but never clear one.
 */
package com.evlavo.toyotaapp2.customs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.ActionBarLayoutBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

public class ToyotaActionBar extends ConstraintLayout {

    private ActionBarLayoutBinding dataBinding;

    public ToyotaActionBar(Context context) {
        super(context);
        init(context);
    }

    public ToyotaActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToyotaActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The one-argument constructor stops here, so no attributes are applied and the back button
     * gets no default listener.
     */
    private void init(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_layout, this, true);
    }

    private void init(final Context context, AttributeSet attrs) {
        init(context);
        // The showMenu attribute is not read.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToyotaActionBar);
        String titleCt = typedArray.getString(R.styleable.ToyotaActionBar_barTitle);
        String commentCt = typedArray.getString(R.styleable.ToyotaActionBar_barComment);
        boolean showBack = typedArray.getBoolean(R.styleable.ToyotaActionBar_showBack, false);
        boolean showExit = typedArray.getBoolean(R.styleable.ToyotaActionBar_showExit, false);
        boolean showShadow = typedArray.getBoolean(R.styleable.ToyotaActionBar_showShadow, false);
        boolean showProgress = typedArray.getBoolean(R.styleable.ToyotaActionBar_showProgress, false);

        setActionBarLabel(titleCt);
        setComment(commentCt);
        showBackBtn(showBack);
        showExitBtn(showExit);
        showShadow(showShadow);
        showProgress(showProgress);
        // Casts the context to Activity, so the bar must be inflated with an Activity context;
        // setBackAction replaces this listener.
        dataBinding.backBtn.setOnClickListener(view -> ((Activity) context).onBackPressed());
        typedArray.recycle();
    }

    /**
     * A null model, or one without a car, leaves the current comment unchanged rather than hiding
     * it.
     */
    public void setComment(@Nullable ImporterLoginResponseModel importerData) {
        if (importerData == null)
            return;
        if (importerData.getCar() == null)
            return;
        String comment = importerData.getCar().getPlateFormatted();
        setComment(comment);
    }

    /**
     * Uses the agency's station name; a null or empty name hides the comment line through the
     * string overload.
     */
    public void setComment(@Nullable AgencyModel agencyModel) {
        if (agencyModel == null)
            return;

        String comment = agencyModel.getStationName();
        setComment(comment);
    }

    /**
     * Shows the comment action only when a listener is given; nothing here hides it again.
     */
    public void setCommentAction(@Nullable View.OnClickListener clickListener) {
        if (clickListener == null)
            return;

        dataBinding.commentAction.setVisibility(VISIBLE);
        dataBinding.commentAction.setOnClickListener(clickListener);
    }

    public void setExitAction(@Nullable View.OnClickListener clickListener) {
        if (clickListener == null)
            return;

        dataBinding.exitBtn.setOnClickListener(clickListener);
    }

    public void setBackAction(@Nullable View.OnClickListener clickListener) {
        if (clickListener == null)
            return;

        dataBinding.backBtn.setOnClickListener(clickListener);
    }

    /**
     * Visibility is toggled between VISIBLE and GONE, so a hidden button takes no space in the
     * bar.
     */
    public void showBackBtn(boolean visible) {
        dataBinding.backBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    private void showExitBtn(boolean visible) {
        dataBinding.exitBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showProgress(boolean visible) {
        dataBinding.prgBusy.setVisibility(visible ? VISIBLE : GONE);
    }

    private void showShadow(boolean showShadow) {
    }

    /**
     * A null or empty title hides the title view instead of leaving a blank line.
     */
    public void setActionBarLabel(@Nullable String actionBarTitle) {
        if (actionBarTitle != null && !actionBarTitle.isEmpty()) {
            dataBinding.titleTxt.setVisibility(VISIBLE);
            dataBinding.titleTxt.setText(actionBarTitle);
            return;
        }
        dataBinding.titleTxt.setVisibility(GONE);
    }

    /**
     * Private, so outside callers set the comment only through the model overloads or the
     * barComment attribute.
     */
    private void setComment(@Nullable String commentTitle) {
        if (commentTitle != null && !commentTitle.isEmpty()) {
            dataBinding.commentTxt.setVisibility(VISIBLE);
            dataBinding.commentTxt.setText(commentTitle);
            return;
        }
        dataBinding.commentTxt.setVisibility(GONE);
    }

    /**
     * -1 means keep the current value for either argument. Because -1 as an ARGB int is opaque
     * white, white cannot be set through this method. The size is in density-independent pixels,
     * so 14 gives 14dip.
     */
    public void updateCommentStyle(@ColorInt int color, int fontSizeDip) {
        if (color != -1) {
            dataBinding.commentTxt.setTextColor(color);
        }

        if (fontSizeDip != -1) {
            dataBinding.commentTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSizeDip);
        }
    }
}
