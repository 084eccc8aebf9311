/*
 * Draws a custom checkbox as an image and a label, switching between two drawable resources to
 * show its state. The attribute constructors read the label text, the checked and unchecked
 * drawables and the starting state. The image changes only through setChecked. No click handling
 * is shown, so callers change the state by calling setChecked.
 */
package com.evlavo.toyotaapp2.customs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evlavo.toyotaapp2.R;

public class ToyotaCheckbox extends LinearLayout {

    private ImageView checkboxImg;
    private TextView checkboxTxt;

    /**
     * These resource ids stay 0 when the matching attribute is absent, because the -1 default from
     * getResourceId is filtered out below.
     */
    @DrawableRes
    private int checkedSrc = 0;
    @DrawableRes
    private int uncheckedSrc = 0;
    /**
     * Starts false, which matches the default of the isChecked attribute.
     */
    private boolean isChecked;

    public ToyotaCheckbox(Context context) {
        super(context);
        init(context);
    }

    public ToyotaCheckbox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToyotaCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ToyotaCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The one-argument constructor calls only this, so the label, drawables and state stay as the
     * layout defines them.
     */
    private void init(Context context) {
        inflate(context, R.layout.toyota_checkbox, this);
        checkboxImg = findViewById(R.id.checkbox_img);
        checkboxTxt = findViewById(R.id.checkbox_txt);
    }

    private void init(Context context, AttributeSet attrs) {
        init(context);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToyotaCheckbox);
        final String text = typedArray.getString(R.styleable.ToyotaCheckbox_checkboxText);
        if (text != null)
            setText(text);

        final int checkedDrawable = typedArray.getResourceId(R.styleable.ToyotaCheckbox_checkedSrc, -1);
        if (checkedDrawable != -1) {
            checkedSrc = checkedDrawable;
        }

        final int uncheckedDrawable = typedArray.getResourceId(R.styleable.ToyotaCheckbox_uncheckedSrc, -1);
        if (uncheckedDrawable != -1) {
            uncheckedSrc = uncheckedDrawable;
        }
        // With the default false, this call matches the stored state and returns early. No
        // drawable is set, and the layout's own image stays until the state first changes to true.
        final boolean isChecked = typedArray.getBoolean(R.styleable.ToyotaCheckbox_isChecked, false);
        setChecked(isChecked);

        typedArray.recycle();
    }

    private void setText(String text) {
        checkboxTxt.setText(text);
    }

    private void setText(@StringRes int text) {
        checkboxTxt.setText(text);
    }

    public void setChecked(boolean isChecked) {
        // Returning on an unchanged value avoids reloading the image, but it also means that
        // setting the current state again never refreshes the image.
        if (this.isChecked == isChecked)
            return;

        this.isChecked = isChecked;
        checkboxImg.setImageResource(isChecked ? checkedSrc : uncheckedSrc);
    }

    public boolean isChecked() {
        return isChecked;
    }
}
