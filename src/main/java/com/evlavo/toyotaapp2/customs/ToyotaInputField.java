/*
 * Provides one compound form field that inflates a single data-binding layout holding a plain
 * input, a phone input, an auto-complete input, a single-choice text view and a spinner, and shows
 * one of them according to the fieldType attribute. init turns the type into flags on the binding,
 * the updateFieldVisible binding adapters read those flags to set each child's visibility, and
 * getText, setText, clearField and setOnFocusChangeListener route calls to a child by the stored
 * inputType. The error display is a binding flag: text watchers clear it on any edit,
 * checkForErrors sets it from an external ValidationInterface for required fields, and
 * updateFieldGUI sets it when an empty value arrives for a required field. Spinner content comes
 * from the setAdapterData binding adapters, which add a placeholder row and pre-select the entry
 * equal to the spinner prompt.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.adapters.AutoCompleteAdapter;
import com.evlavo.toyotaapp2.adapters.NothingSelectedSpinnerAdapter;
import com.evlavo.toyotaapp2.databinding.InputFieldLayoutBinding;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.DateHelper;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.Calendar;

public class ToyotaInputField extends ConstraintLayout {

	/**
	 * Values of the fieldType XML attribute; init branches on them and keeps the chosen one in
	 * inputType.
	 */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PHONE = 2;
	public static final int TYPE_NUMBER = 3;
	public static final int TYPE_ID = 4;
	public static final int TYPE_CITY = 5;
	public static final int TYPE_STREET = 6;
	public static final int TYPE_SINGLE_CHOCICE = 7;
	public static final int TYPE_COMBO_BOX = 8;

	/**
	 * Last validation result; it starts true only when the field is required and the hasError
	 * attribute is also set.
	 */
	private boolean hasError;
	private InputFieldLayoutBinding dataBinding;
	private int inputType;
	private boolean isRequired;
	private ValidationInterface validationInterface;
	/**
	 * Title without the required marker; setRequired appends '*' to it.
	 */
	String rawTitle;
	private AutoCompleteListener autoCompleteListener;
	/**
	 * Set when a suggestion is clicked, when updateFieldGUI fills the auto-complete input, or when
	 * checkIfUserPickedManually finds a match; any edit of the auto-complete text resets it to
	 * false.
	 */
	private boolean isAutoCompleteItemSelected;

	public ToyotaInputField(Context context) {
		super(context);
		// Built from code, only the layout is inflated, so inputType stays 0, which matches no
		// TYPE constant, and all binding flags keep their defaults.
		init(context);
	}

	public ToyotaInputField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ToyotaInputField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context) {
		// Attaching to this view makes the layout's children children of this ConstraintLayout.
		dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.input_field_layout, this, true);

	}

	/**
	 * Shared by the phone, plain and auto-complete inputs, so an edit in any of them hides the
	 * error until the next check.
	 */
	private final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// do nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// do nothing
		}

		@Override
		public void afterTextChanged(Editable s) {

			if (dataBinding.getHasError()) {
				dataBinding.setHasError(false);
			}
		}
	};

	/**
	 * The other two overloads end here. The spinner's prompt becomes the placeholder row's text,
	 * and the item equal to the prompt is then selected, so a value passed to updateFieldGUI
	 * before the adapter arrives is still selected.
	 */
	@BindingAdapter("setAdapterData")
	public static void setAdapterData(ToyotaInputField toyotaInputField, ArrayAdapter<String> adapter) {
		String nonSelectedString = toyotaInputField.dataBinding.fieldComboBox.getPrompt().toString();
		toyotaInputField.dataBinding.fieldComboBox.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.item_nothing_selected, toyotaInputField.getContext(), nonSelectedString));

		setSelectionInCombox(toyotaInputField.dataBinding.fieldComboBox, toyotaInputField.dataBinding.fieldComboBox.getAdapter());
	}

	/**
	 * The position is counted in the adapter set on the spinner, which after setAdapterData is the
	 * placeholder wrapper, not the raw list.
	 */
	public int getComboSelectedIndex() {
		return dataBinding.fieldComboBox.getSelectedItemPosition();
	}

	public void setOnTouchEvent(OnTouchListener listener) {
		dataBinding.fieldComboBox.setOnTouchListener(listener);
	}

	/**
	 * Replaces any earlier listener. The item is read from the spinner's current adapter, so the
	 * cast needs that adapter's items to be Strings.
	 */
	public void setComboSelectedListener(comboSelectedListener selectedListener) {
		dataBinding.fieldComboBox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				if (selectedListener != null) {
					String string = (String) dataBinding.fieldComboBox.getAdapter().getItem(position);
					selectedListener.itemPicked(string);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	/**
	 * Linear scan using equals against the prompt; if several items match, the last match stays
	 * selected because setSelection runs for each.
	 */
	private static void setSelectionInCombox(AppCompatSpinner view, Adapter adapter) {
		String begin = view.getPrompt().toString();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (begin.equals(item)) {
				view.setSelection(i);
			}
		}
	}

	/**
	 * Null or empty arrays leave the spinner's current adapter in place; otherwise the closed
	 * spinner uses item_general_combox and the open list uses the platform dropdown row.
	 */
	@BindingAdapter("setAdapterData")
	public static void setAdapterData(ToyotaInputField toyotaInputField, String[] dropdownParameter) {
		if (dropdownParameter == null) {
			return;
		}
		if (dropdownParameter.length == 0) {
			return;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(toyotaInputField.getContext(),
				R.layout.item_general_combox,
				android.R.id.text1, dropdownParameter);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		setAdapterData(toyotaInputField, adapter);
	}

	/**
	 * Resolves an array resource by name in the app's package; an unknown name gives id 0,
	 * getStringArray then throws, and the method silently does nothing.
	 */
	@BindingAdapter("setAdapterData")
	public static void setAdapterData(ToyotaInputField toyotaInputField, String dropdownResourceName) {
		if (dropdownResourceName == null) {
			return;
		}
		int resId = toyotaInputField.getResources().getIdentifier(dropdownResourceName, "array", ToyotaApp.self().getPackageName());
		String[] dropdownParameter;
		try {
			dropdownParameter = toyotaInputField.getResources().getStringArray(resId);
		} catch (Exception e) {
			return;
		}
		if (dropdownParameter.length == 0) {
			return;
		}

		ToyotaInputField.setAdapterData(toyotaInputField, dropdownParameter);
	}

	/**
	 * Each of the four overloads shows its view for one combination of the phoneType,
	 * isSingleChoice and isComboBox flags, with the plain EditText shown when all three are false;
	 * the binding picks the overload by the view's declared type.
	 */
	@BindingAdapter("updateFieldVisible")
	public static void updateFieldVisible(TextView v, InputFieldLayoutBinding binding) {
		if (!binding.getPhoneType() && binding.getIsSingleChoice() && !binding.getIsComboBox())
			v.setVisibility(VISIBLE);
		else
			v.setVisibility(GONE);
	}

	@BindingAdapter("updateFieldVisible")
	public static void updateFieldVisible(AppCompatSpinner v, InputFieldLayoutBinding binding) {
		if (!binding.getPhoneType() && !binding.getIsSingleChoice() && binding.getIsComboBox())
			v.setVisibility(VISIBLE);
		else
			v.setVisibility(GONE);
	}

	@BindingAdapter("updateFieldVisible")
	public static void updateFieldVisible(PhoneEditText v, InputFieldLayoutBinding binding) {
		if (binding.getPhoneType() && !binding.getIsSingleChoice() && !binding.getIsComboBox())
			v.setVisibility(VISIBLE);
		else
			v.setVisibility(GONE);
	}

	@BindingAdapter("updateFieldVisible")
	public static void updateFieldVisible(EditText v, InputFieldLayoutBinding binding) {
		if (!binding.getPhoneType() && !binding.getIsSingleChoice() && !binding.getIsComboBox())
			v.setVisibility(VISIBLE);
		else
			v.setVisibility(GONE);
	}


	/**
	 * Changes only the binding flag and the title; the isRequired field read by checkForErrors
	 * keeps its XML value.
	 */
	public void setRequired(boolean isrequired) {
		Debug.trace("setRequired");
		dataBinding.setIsRequired(isrequired);
		if (isrequired) {
			dataBinding.fieldTitle.setText(rawTitle + '*');
		} else {
			dataBinding.fieldTitle.setText(rawTitle);
		}
	}

	/**
	 * Inflates first so the binding exists, reads every attribute, applies shared settings to the
	 * plain input, resets all type flags, then applies the type-specific setup. Defaults are text
	 * type, IME "next", one line, no length limit and enabled.
	 */
	private void init(Context context, AttributeSet attrs) {
		init(context);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToyotaInputField);

		rawTitle = requireString(ta.getString(R.styleable.ToyotaInputField_fieldTitle));
		String inputHint = requireString(ta.getString(R.styleable.ToyotaInputField_fieldHint));
		String errorText = requireString(ta.getString(R.styleable.ToyotaInputField_errorText));
		int typeIndex = ta.getInt(R.styleable.ToyotaInputField_fieldType, TYPE_TEXT);
		inputType = typeIndex;
		int imeOptions = ta.getInt(R.styleable.ToyotaInputField_fieldImeOptions, EditorInfo.IME_ACTION_NEXT);
		int length = ta.getInt(R.styleable.ToyotaInputField_fieldLines, 1);
		int maxLength = ta.getInt(R.styleable.ToyotaInputField_fieldMaxLength, -1);
		isRequired = ta.getBoolean(R.styleable.ToyotaInputField_isRequired, false);
		hasError = isRequired && ta.getBoolean(R.styleable.ToyotaInputField_hasError, false);
		boolean enabled = ta.getBoolean(R.styleable.ToyotaInputField_fieldEnabled, true);



		dataBinding.fieldInput.setHint(inputHint);
		dataBinding.errorTxt.setText(errorText);
		dataBinding.setHasError(hasError);
		setRequired(isRequired);
		// For example fieldLines=3 gives a multi-line input capped at three lines, while the
		// default 1 keeps it single-line.
		dataBinding.fieldInput.setSingleLine(length == 1);
		dataBinding.fieldInput.setMaxLines(length);
		dataBinding.fieldInput.setImeOptions(imeOptions);
		// -1 means no limit; setFilters replaces any filters already on the input.
		if (maxLength != -1) {
			dataBinding.fieldInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
		}
		dataBinding.setIsEnabled(enabled);
		dataBinding.setPhoneType(false);
		dataBinding.setIsSingleChoice(false);
		dataBinding.setIsComboBox(false);
		dataBinding.setHasAutoCompletion(false);
		// Each case turns on at most one view flag, so the visibility adapters show a single
		// child; text and unknown types keep the plain input.
		switch (inputType) {
			case ToyotaInputField.TYPE_PHONE:
				dataBinding.setPhoneType(true);
				break;
			case ToyotaInputField.TYPE_NUMBER:
			case ToyotaInputField.TYPE_ID:
				// Number and ID share a numeric keyboard and differ only in the type value passed
				// to the validator.
				dataBinding.fieldInput.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case ToyotaInputField.TYPE_CITY:
			case ToyotaInputField.TYPE_STREET:
				// City and street move the hint from the plain input to the auto-complete input;
				// only city gets suggestions here, while street gets them later from
				// setAdapterForStreetIn.
				dataBinding.fieldInput.setHint("");
				dataBinding.setHasAutoCompletion(true);
				dataBinding.autoCompleteInput.setHint(inputHint);
				dataBinding.autoCompleteInput.setSingleLine(length == 1);
				dataBinding.autoCompleteInput.setMaxLines(length);
				dataBinding.autoCompleteInput.setImeOptions(imeOptions);
				if (inputType == ToyotaInputField.TYPE_CITY) {
					dataBinding.autoCompleteInput.setAdapter(new AutoCompleteAdapter(getContext()));
				}
				dataBinding.autoCompleteInput.setOnItemClickListener((parent, view, position, id) -> {
					// Out-of-range positions and null or empty suggestions are ignored; the flag
					// is set before the listener runs, so the listener can already read it as
					// true.
					if (position >= 0 && position < parent.getCount()) {
						final String selectedValue = (String) parent.getItemAtPosition(position);
						if (selectedValue != null && !selectedValue.isEmpty()) {
							isAutoCompleteItemSelected = true;
							dataBinding.autoCompleteInput.clearFocus();

							if (autoCompleteListener != null) {
								autoCompleteListener.onItemSelected(selectedValue);
							}
						}
					}
				});
				dataBinding.autoCompleteInput.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						// do nothing
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						// do nothing
					}

					@Override
					public void afterTextChanged(Editable s) {
						// Typing after a pick marks the text as no longer picked; emptying the
						// field reports "" to the listener.
						isAutoCompleteItemSelected = false;

						if (s.length() == 0 && autoCompleteListener != null) {
							autoCompleteListener.onItemSelected("");

						}
					}
				});
				break;
			case ToyotaInputField.TYPE_SINGLE_CHOCICE:
				dataBinding.setIsSingleChoice(true);
				dataBinding.fieldSingleChoice.setHint(inputHint);

				break;
			case ToyotaInputField.TYPE_COMBO_BOX:
				dataBinding.setIsComboBox(true);
				// The hint becomes the spinner prompt, which setAdapterData uses as placeholder
				// text and updateFieldGUI later replaces with the value to select.
				dataBinding.fieldComboBox.setPrompt(inputHint);
				break;
			default:
				break;
		}


		// Watchers are attached for every type, including inputs that stay hidden.
		dataBinding.phoneInput.getPhoneEditText().addTextChangedListener(textWatcher);
		dataBinding.fieldInput.addTextChangedListener(textWatcher);
		dataBinding.autoCompleteInput.addTextChangedListener(textWatcher);
		// The binding receives itself so layout expressions can pass it to updateFieldVisible;
		// executePendingBindings applies visibility now instead of on the next frame.
		dataBinding.setDataBinding(dataBinding);

		dataBinding.executePendingBindings();
		ta.recycle();

	}

	/**
	 * The listener goes to the child that takes input for this type, not to this container; phone
	 * uses the phone wrapper view.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
		switch (inputType) {
			case ToyotaInputField.TYPE_PHONE:
				dataBinding.phoneInput.setOnFocusChangeListener(focusChangeListener);

				break;
			case ToyotaInputField.TYPE_CITY:
			case ToyotaInputField.TYPE_STREET:
				dataBinding.autoCompleteInput.setOnFocusChangeListener(focusChangeListener);
				break;
			default:
				dataBinding.fieldInput.setOnFocusChangeListener(focusChangeListener);
				break;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Compares with the binding flag, so repeated calls with the same state do nothing.
		if (enabled == dataBinding.getIsEnabled()) { // Already in this state
			return;
		}
		dataBinding.setIsEnabled(enabled); // set the binding
		dataBinding.fieldSingleChoice.setEnabled(enabled); // set the default view
		dataBinding.fieldComboBox.setEnabled(enabled); // set the default view
		dataBinding.fieldSingleChoice.setEnabled(enabled); // set the default view
		dataBinding.fieldInput.setEnabled(enabled); // set the default view
		dataBinding.phoneInput.setEnabled(enabled); // set the default view

		dataBinding.executePendingBindings();
	}

	/**
	 * Returns true when the field is in error. Focus leaves the plain and phone inputs first; a
	 * field that is not required, or has no validator, reports no error, and the binding is
	 * updated only when the result changes.
	 */
	public boolean checkForErrors() {
		dataBinding.fieldInput.clearFocus();
		dataBinding.phoneInput.clearFocus();
		if (!isRequired) {
			return false;
		}
		if (validationInterface != null) {
			hasError = !validationInterface.isValid(inputType, this);
			if (dataBinding.getHasError() == hasError) {
				return hasError;
			}


			dataBinding.setHasError(hasError);
			dataBinding.executePendingBindings();
			return hasError;
		}
		return false;
	}

	/**
	 * True only for city or street when the text equals the first suggestion exactly, case
	 * included; for example "Main" matches a first item "Main" but not "main". A match also sets
	 * the picked flag.
	 */
	public boolean checkIfUserPickedManually() {
		if (inputType == TYPE_CITY || inputType == TYPE_STREET) {
			if (dataBinding.autoCompleteInput.getText() == null || dataBinding.autoCompleteInput.getText().toString().isEmpty()) {
				return false;
			}
			String currentText = dataBinding.autoCompleteInput.getText().toString();
			if (dataBinding.autoCompleteInput.getAdapter() == null || dataBinding.autoCompleteInput.getAdapter().getCount() <= 0) {
				return false;
			}
			String firstItem = dataBinding.autoCompleteInput.getAdapter().getItem(0).toString();
			if (!currentText.isEmpty() && !firstItem.isEmpty()) {
				if (currentText.equals(firstItem)) {
					isAutoCompleteItemSelected = true;
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Combo returns the selected position as a string, for example "2", or "-1" when the spinner
	 * has no selection.
	 */
	public String getText() {
		if (inputType == ToyotaInputField.TYPE_PHONE) {
			return dataBinding.phoneInput.getPhoneText();
		} else if (inputType == ToyotaInputField.TYPE_CITY || inputType == ToyotaInputField.TYPE_STREET) {
			return dataBinding.autoCompleteInput.getText().toString();

		} else if (inputType == ToyotaInputField.TYPE_COMBO_BOX) {
			return String.valueOf(dataBinding.fieldComboBox.getSelectedItemPosition());

		} else if (inputType == ToyotaInputField.TYPE_SINGLE_CHOCICE) {
			return dataBinding.fieldSingleChoice.getText().toString();
		} else {
			return dataBinding.fieldInput.getText().toString();
		}
	}

	public void setValidationInterface(ValidationInterface validationInterface) {
		this.validationInterface = validationInterface;
	}

	/**
	 * Each call builds a new adapter filtered by the given city and replaces the current one.
	 */
	public void setAdapterForStreetIn(@NonNull String city) {
		AutoCompleteAdapter autoCompleteAdapter = new AutoCompleteAdapter(getContext());
		autoCompleteAdapter.setCity(city);
		dataBinding.autoCompleteInput.setAdapter(autoCompleteAdapter);
	}

	public boolean isAutoCompleteItemSelected() {
		return isAutoCompleteItemSelected;
	}

	public void setAutoCompleteListener(AutoCompleteListener autoCompleteListener) {
		this.autoCompleteListener = autoCompleteListener;
	}

	/**
	 * Every type other than phone, city and street clears the plain input.
	 */
	public void clearField() {
		if (inputType == ToyotaInputField.TYPE_PHONE) {
			dataBinding.phoneInput.getPhoneEditText().setText("");
		} else if (inputType == ToyotaInputField.TYPE_CITY || inputType == ToyotaInputField.TYPE_STREET) {
			dataBinding.autoCompleteInput.setText("");
		} else {
			dataBinding.fieldInput.setText("");
		}
	}

	/***
	 * sets the value for the single-choice (textview), phone field, combo-box (spinner),
	 * auto-complete or plain input field; an empty value marks a required field as erroneous.
	 */
	public void updateFieldGUI(String value) {
		// Null counts as empty. An empty value leaves the displayed value as it is and only sets
		// the error to the required flag; otherwise the value goes to the first view whose flag is
		// on, in the order single-choice, phone (as a suffix), combo (by prompt match),
		// auto-complete, plain input.
		if (dataBinding == null)return;
		if (value== null) value="";
		if (value.length() > 0) {
			if (dataBinding.getIsSingleChoice()) {
				dataBinding.fieldSingleChoice.setText(value);
			} else {
				if (dataBinding.getPhoneType()) {
					dataBinding.phoneInput.setPhoneSuffix(value);
				} else {
					if (dataBinding.getIsComboBox()) {
						dataBinding.fieldComboBox.setPrompt(value);
						setSelectionInCombox(dataBinding.fieldComboBox, dataBinding.fieldComboBox.getAdapter());
					} else {
						if (dataBinding.getHasAutoCompletion()) {
							dataBinding.autoCompleteInput.setText(value);
							isAutoCompleteItemSelected = true;
						} else
							dataBinding.fieldInput.setText(value);
					}
				}
			}
		} else {
			dataBinding.setHasError(dataBinding.getIsRequired());
		}
	}

	/**
	 * Routed by inputType; combo, single-choice and any other value are ignored here, unlike
	 * updateFieldGUI.
	 */
	public void setText(String value) {
		switch (inputType) {
			case ToyotaInputField.TYPE_PHONE:
				dataBinding.phoneInput.setText(value);
				break;
			case ToyotaInputField.TYPE_CITY:
			case ToyotaInputField.TYPE_STREET:
				dataBinding.autoCompleteInput.setText(value);
				break;

			case ToyotaInputField.TYPE_ID:
			case ToyotaInputField.TYPE_NUMBER:
			case ToyotaInputField.TYPE_TEXT:
				dataBinding.fieldInput.setText(value);
				break;
			default:
				break;
		}
	}

	/**
	 * Called by checkForErrors with the field's type and the field itself; returning false marks
	 * the field as in error.
	 */
	public interface ValidationInterface {
		boolean isValid(int inputType, ToyotaInputField inputField);
	}

	/**
	 * Receives the spinner item at the picked position.
	 */
	public interface comboSelectedListener {
		void itemPicked(String itemName);
	}

	/**
	 * Receives the clicked suggestion, or "" when the auto-complete text is emptied.
	 */
	public interface AutoCompleteListener {
		void onItemSelected(@Nullable String city);
	}

	/**
	 * Fills the field from user details according to its tag, which must be a String; null
	 * details, a null tag or an unknown tag leave the field unchanged. City, street and house
	 * number fall back to the driver value when the primary one is null or empty.
	 */
	@BindingAdapter(value = {"updateFieldByTag"}, requireAll = true)
	public static void updateFieldByTag(ToyotaInputField view, ImporterLoginResponseModel userDetails) {
		if (userDetails != null) {
			if (view.getTag() == null) {
				return;
			}
			String tagValue = (String) view.getTag();
			switch (tagValue) {
				case "FirstName":
					view.updateFieldGUI(userDetails.getUserFirstName());
					break;
				case "FamilyName":
					view.updateFieldGUI(userDetails.getUserLastName());
					break;
				case "City":
					String userCity = userDetails.getUserCity();
					if (userCity == null || userCity.isEmpty()) {
						userCity = userDetails.getUserCityByDriver();
					}
					view.updateFieldGUI(userCity);
					break;
				case "Street":
					String userStreet = userDetails.getUserStreet();
					if (userStreet == null || userStreet.isEmpty()) {
						userStreet = userDetails.getUserStreetByDriver();
					}
					view.updateFieldGUI(userStreet);
					break;
				case "HouseNumber":
					String buildingNumber = userDetails.getUserBuildingNumber();
					if (buildingNumber == null || buildingNumber.isEmpty()) {
						buildingNumber = userDetails.getUserHouseNumberByDriver();
					}
					view.updateFieldGUI(buildingNumber);
					break;
				case "Email":
					view.updateFieldGUI(userDetails.getUserEmail());
					break;
				case "CarType":
					view.updateFieldGUI(userDetails.getCarTypeAsText());
					break;
				case "Ownership":
					view.updateFieldGUI(userDetails.getCarOwnerHistoryAsText());
					break;
				case "InsuranceRenewal":
					// Reformats yyyy-MM-dd to dd/MM/yyyy; when parsing returns null the raw text
					// is used, and an empty string reaches updateFieldGUI and marks a required
					// field as in error.
					String insuranceRenewalStr = userDetails.getInsuranceRenewalDate();
					if (insuranceRenewalStr.length() > 0) {
						Calendar calendar = DateHelper.convertTextToCalenderByFormat(insuranceRenewalStr, "yyyy-MM-dd");
						if (calendar != null) {
							insuranceRenewalStr = DateHelper.getDateAsText(calendar, "dd/MM/yyyy");
						}
					}
					view.updateFieldGUI(insuranceRenewalStr);
					break;
			}
		}
	}

	/**
	 * Missing string attributes become "" so hints, titles and error text never receive null.
	 */
	@NonNull
	private String requireString(@Nullable String value) {
		return value == null ? "" : value;
	}


}
