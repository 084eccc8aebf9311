/*
 * Provides a selectable option tile that inflates its layout and takes its initial text and
 * selected state from XML attributes. setIsSelected changes the background, text color and check
 * icon together and also updates the view's own selected state, so the tile's look and the state
 * other code queries stay in step.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.TreatmentTypeFieldLayoutBinding;

public class TreatmentTypeField extends ConstraintLayout {
	private TreatmentTypeFieldLayoutBinding dataBinding;

	public TreatmentTypeField(Context context) {
		super(context);
		init(context);
	}

	public TreatmentTypeField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TreatmentTypeField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context) {
		dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.treatment_type_field_layout, this, true);
	}

	/**
	 * Missing attributes give an unselected tile and a null text passed to setTreatment.
	 */
	private void init(Context context, AttributeSet attrs) {
		init(context);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TreatmentTypeField);
		boolean isSelectedTreatment = ta.getBoolean(R.styleable.TreatmentTypeField_treatmentSelected, false);
		String treatmentTxt = ta.getString(R.styleable.TreatmentTypeField_treatmentText);

		setIsSelected(isSelectedTreatment);
		setTreatment(treatmentTxt);
		ta.recycle();
	}

	public void setTreatment(String title) {
		dataBinding.fieldTreatment.setText(title);
	}

	/**
	 * Unselected hides the check icon with INVISIBLE rather than GONE, so it keeps its space and
	 * the tile's layout does not shift when toggled. setSelected mirrors the state into the
	 * framework's selected flag.
	 */
	public void setIsSelected(boolean isSelected) {
		if (isSelected) {
			dataBinding.fieldBackground.setBackgroundResource(R.drawable.button_bg_marked);
			dataBinding.fieldTreatment.setTextColor(getResources().getColor(R.color.brand_color));
			dataBinding.imgConfirmTreatment.setVisibility(VISIBLE);
			setSelected(true);
		} else {
			dataBinding.fieldBackground.setBackgroundResource(R.drawable.button_bg);
			dataBinding.fieldTreatment.setTextColor(getResources().getColor(R.color.text_color_dark));
			dataBinding.imgConfirmTreatment.setVisibility(INVISIBLE);
			setSelected(false);
		}
	}
}
