/*
 * Shows a checkbox beside a three-part caption (prefix, linked text, suffix) inflated through data
 * binding, and the middle part can take its own click listener. Clicks routed through the layout
 * call performClick on the whole view, and its listener flips checkbox1, so the row works as one
 * toggle. The caption parts and the first checked state come from XML attributes, and parts that
 * are absent or empty are hidden.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.TermsCheckboxLayoutBinding;

public class TermsCheckbox extends LinearLayout {

    private TermsCheckboxLayoutBinding dataBinding;

    public TermsCheckbox(Context context) {
        super(context);
        init(context, null);
    }

    public TermsCheckbox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TermsCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void removedBackGround() {
        dataBinding.checkbox1.setBackgroundDrawable(null);
    }

    private void init(final Context context, @Nullable AttributeSet attrs) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.terms_checkbox_layout, this, true);
        // The layout's click variable calls performClick, so any view bound to it ends in the
        // listener below, which sets checkbox1 to the opposite of its current state.
        dataBinding.setClickListener(view -> performClick());
        setOnClickListener(view -> dataBinding.checkbox1.setChecked(!isChecked()));

        // Without attributes, the caption views keep whatever the layout gives them and the
        // checked state is not set here.
        if (attrs == null)
            return;

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TermsCheckbox);

        // A missing attribute becomes "".
        final String prefix = requireString(typedArray.getString(R.styleable.TermsCheckbox_termsPrefix));
        final String linked = requireString(typedArray.getString(R.styleable.TermsCheckbox_linkedText));
        final String suffix = requireString(typedArray.getString(R.styleable.TermsCheckbox_termsSuffix));
        final String[] stringArr = {prefix, linked, suffix};

        for (int i = 0; i < stringArr.length; i++) {
            final String str = stringArr[i];
            if (str.isEmpty()) {
                if (i == 0) {
                    dataBinding.prefixTxt.setVisibility(GONE);
                } else if (i == 1) {
                    dataBinding.linkedTxt.setVisibility(GONE);
                } else {
                    dataBinding.suffixTxt.setVisibility(GONE);
                }
                continue;
            }
            stringArr[i] = str + " ";
        }

        final boolean checkboxState = typedArray.getBoolean(R.styleable.TermsCheckbox_termsChecked, false);
        dataBinding.checkbox1.setChecked(checkboxState);

        dataBinding.prefixTxt.setText(stringArr[0]);
        dataBinding.linkedTxt.setText(stringArr[1]);
        dataBinding.suffixTxt.setText(stringArr[2]);

        typedArray.recycle();
    }

    public void setLinkClickListener(@Nullable View.OnClickListener listener) {
        dataBinding.linkedTxt.setOnClickListener(listener);
    }

    /**
     * Reads the state from checkbox1 itself, so the value is correct after a toggle from any
     * source.
     */
    public boolean isChecked() {
        return dataBinding.checkbox1.isChecked();
    }

    @NonNull
    private String requireString(@Nullable String string) {
        return string == null ? "" : string;
    }
}
