/*
 * Builds a phone-number input from a prefix spinner and a free-text suffix field, both inflated
 * from one data-bound layout, and joins them back into one string in getPhoneText. The spinner's
 * selection callback keeps phonePrefix in step with the chosen entry. setText goes the other way
 * and splits an incoming number into a spinner index and suffix text. An optional TextWatcher
 * tracks whether the suffix is empty and reports only the changes between empty and non-empty.
 * Enable and focus changes on the container are passed down to the inner views.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.PhoneEditTextLayoutBinding;

public class PhoneEditText extends ConstraintLayout {
    /**
     * Spinner index applied during init and updated by setText; it is still 0 when init runs, so
     * the first entry is selected at first.
     */
    private int prefixIndex;
    private PhoneEditTextLayoutBinding dataBinding;
    private EditText phoneSuffixInput;
    private String phonePrefix;
    /**
     * Records whether the suffix held text at the last edit. Only the watcher added by
     * setValueSetListener updates it, so without that call it stays false.
     */
    boolean hasValue = false;

    public boolean getValueSet() {
        return hasValue;
    }

    public void setValueSetListener(ValueSetCallBack callBack) {
        // Each call adds another watcher; it does not replace an earlier one.
        dataBinding.phoneSuffixInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires the callback only on a change between empty and non-empty. Typing "5" then
                // "55" reports true once, and deleting back to "" reports false once.
                if (editable.toString().length() > 0 && !hasValue) {
                    hasValue = true;
                    callBack.valueSet(true);
                }

                if (editable.toString().length() == 0 && hasValue) {
                    hasValue = false;
                    callBack.valueSet(false);
                }
            }
        });
    }

    public interface ValueSetCallBack {
        void valueSet(boolean set);
    }

    public PhoneEditText(Context context) {
        super(context);
        init(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.phone_edit_text_layout, this, true);
        phoneSuffixInput = findViewById(R.id.phone_suffix_input);

        // Entries come from the phone_prefix_arr string array, and the selected item's text is
        // what phonePrefix holds.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_phone_prefix, android.R.id.text1, getResources().getStringArray(R.array.phone_prefix_arr));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataBinding.phonePrefixSpinner.setAdapter(adapter);
        dataBinding.phonePrefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // phonePrefix is set only here, so getPhoneText reflects the spinner once a
                // selection has been delivered.
                phonePrefix = adapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        dataBinding.phonePrefixSpinner.setSelection(prefixIndex);
    }

    public void setPhoneSuffix(String phoneSuffix) {
        phoneSuffixInput.setText(phoneSuffix);
    }

    /**
     * Inflation runs first so phoneSuffixInput exists before the custom suffixBackground is
     * applied.
     */
    private void init(Context context, AttributeSet attrs) {
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText);
        Drawable background = typedArray.getDrawable(R.styleable.PhoneEditText_suffixBackground);
        if(background!=null)
            phoneSuffixInput.setBackground(background);
        typedArray.recycle();
    }

    public EditText getPhoneEditText() {
        return phoneSuffixInput;
    }

    /**
     * Joins the selected prefix text and the suffix directly, with no separator between them.
     */
    public String getPhoneText() {
        return phonePrefix + phoneSuffixInput.getText();
    }

    public void setSuffixBackground(Drawable drawable) {
        phoneSuffixInput.setBackground(drawable);
    }


    /**
     * Clears focus from the inner suffix field as well, since the focused view is that child
     * rather than the container.
     */
    @Override
    public void clearFocus() {
        super.clearFocus();
        phoneSuffixInput.clearFocus();
    }

    /**
     * Passes the enabled state to both inner controls, so the whole input is enabled or disabled
     * together.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        phoneSuffixInput.setEnabled(enabled);
        dataBinding.phonePrefixSpinner.setEnabled(enabled);
    }

    public void setText(String phone) {
        // Null input, or input of three characters or fewer, leaves both views unchanged. For
        // example, "0521234567" selects entry 2 and puts "1234567" in the suffix field. The third
        // character must be a digit for parseInt to succeed.
        if (phone != null && phone.length() > 3) {
            // The third character selects the prefix entry; the rest is the suffix
            String prefixIdx = phone.charAt(2) + "";
            prefixIndex = Integer.parseInt(prefixIdx);
            dataBinding.phonePrefixSpinner.setSelection(prefixIndex);
            dataBinding.phoneSuffixInput.setText(phone.substring(3));
        }
    }
}
