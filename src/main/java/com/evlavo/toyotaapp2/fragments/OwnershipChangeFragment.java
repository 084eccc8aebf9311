/*
 * Runs the ownership-transfer form, which collects the new owner's name, ID number, phone, city,
 * street and house number, an optional photo and a terms checkbox, then emails the request through
 * the view model. The city and street fields are autocomplete inputs tied together by focus
 * listeners: the street can take focus only after a city suggestion is selected, and leaving
 * either one with unaccepted text opens a dialog that returns focus. Tapping the agency field
 * turns the form into JSON in the arguments and opens the agency picker. When the arguments carry
 * that JSON, onViewCreated fills the form back in from it. After a confirmed send succeeds, the
 * agency, phone and plate are saved to preferences and the change-owner screen opens.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.databinding.FragmentOwnershipChangeBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.utils.PhotoCaptureHelper;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.evlavo.toyotaapp2.viewmodels.OwnershipChangeViewModel;

public class OwnershipChangeFragment extends ParentFragment implements View.OnClickListener {

    private FragmentOwnershipChangeBinding dataBinding;
    private OwnershipChangeViewModel viewModel;

    /**
     * Created in onCreate because onCreateView hands it to the image picker, and onActivityResult
     * forwards capture results to it.
     */
    private PhotoCaptureHelper photoCaptureHelper;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which reads the view model's validation interface and
        // observers.
        viewModel = ViewModelProviders.of(this).get(OwnershipChangeViewModel.class);
        // Comes after super.onCreate, because getPermissionHelper goes through the MainActivity
        // that the parent caches there.
        photoCaptureHelper = new PhotoCaptureHelper(this, getPermissionHelper());
    }


    /**
     * Only the agency field is checked, and it fails when its text is null or empty; every other
     * field id passes and validationID is ignored. It is installed on the agency field at the end
     * of onCreateView.
     */
    private ToyotaInputField.ValidationInterface validateFieldsBeforeSend = (validationID, inputField) -> {
        switch (inputField.getId()) {
            case R.id.my_agency_input: {
                String fieldText = inputField.getText();
                return !(fieldText == null || fieldText.length() == 0);
            }
        }

        return true;
    };

    /**
     * Builds the "station - city" label, so station "A" and city "B" give "A - B"; a null part is
     * appended as the text "null" by StringBuilder.
     */
    private String getFullAgencyName(AgencyModel agencyModel) {
        StringBuilder builder = new StringBuilder()
                .append(agencyModel.getStationName())
                .append(" - ")
                .append(agencyModel.getCity());

        return builder.toString();
    }

    /**
     * Looks up the agency for the current id and shows its label, or clears the field when the
     * lookup yields null. It is called once directly and again on each login-data update, because
     * getAgencyID only uses carData after that observer has set it.
     */
    private void initAgencyData() {
        String agencyId = getAgencyID();
        viewModel.getAgenciesByAgencyId(agencyId).
                observe(getViewLifecycleOwner(), agencyModel -> {
            if (agencyModel != null) {
                dataBinding.myAgencyInput.updateFieldGUI(getFullAgencyName(agencyModel));
            } else {
                dataBinding.myAgencyInput.updateFieldGUI("");
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ownership_change, container, false);
        dataBinding.setClickListener(this);
        dataBinding.setValidationInterface(viewModel.getValidationInterface());
        // Keeps the picked image path in the view model so gatherFormData can include it in the
        // JSON and the form can be restored later.
        dataBinding.imagePicker.setPickerHelper(photoCaptureHelper, pickerLayout -> {
            viewModel.setImgPath(pickerLayout.getImagePath());
        });

        dataBinding.termsCheckbox.setLinkClickListener(view -> showTermsDialog());
        // On focus the keyboard is shown. On leaving with empty text nothing happens. Text
        // accepted as a selected suggestion or as a manual pick enables the street field and loads
        // street suggestions for that city. Any other text opens a non-cancelable dialog whose OK
        // returns focus to the city field.
        dataBinding.cityInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showIme();
            } else {
                if (dataBinding.cityInput.getText().isEmpty())
                    return;

                String cityName = dataBinding.cityInput.getText();
                if (dataBinding.cityInput.isAutoCompleteItemSelected()) {
                    v.clearFocus();
                    dataBinding.streetInput.setEnabled(true);
                    dataBinding.streetInput.setAdapterForStreetIn(cityName);
                } else if (dataBinding.cityInput.checkIfUserPickedManually()) {
                    v.clearFocus();
                    dataBinding.streetInput.setEnabled(true);
                    dataBinding.streetInput.setAdapterForStreetIn(cityName);
                } else {
                    ToyotaDialog.Builder builder = new ToyotaDialog.Builder(v.getContext());
                    builder.setMessage(R.string.chooseCityMessage)
                            .setPositiveButton(R.string.ok, (dialog, which) -> v.requestFocus())
                            .setCancelable(false)
                            .show();
                }
            }

        });

        // The street field can be entered only after a city was chosen from the suggestions;
        // otherwise the dialog moves focus back to the city field. On leaving, the dialog appears
        // when text is left, no suggestion is selected and checkIfUserPickedManually is false.
        dataBinding.streetInput.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                if (dataBinding.cityInput.isAutoCompleteItemSelected()) {
                    showIme();
                } else {
                    ToyotaDialog.Builder builder = new ToyotaDialog.Builder(v.getContext());
                    builder.setMessage(R.string.chooseCityMessage)
                            .setPositiveButton(R.string.ok, (dialog, which) -> {
                                v.clearFocus();
                                dataBinding.cityInput.requestFocus();
                            })
                            .setCancelable(false)
                            .show();

                }
            } else if (!dataBinding.streetInput.isAutoCompleteItemSelected() && !dataBinding.streetInput.getText().isEmpty()
                    && !dataBinding.streetInput.checkIfUserPickedManually()) {
                ToyotaDialog.Builder builder = new ToyotaDialog.Builder(v.getContext());
                builder.setMessage(R.string.chooseStreetMessage)
                        .setPositiveButton(R.string.ok, (dialog, which) -> v.requestFocus())
                        .setCancelable(false)
                        .show();
            }
        });
        // Picking a different city clears the street, so a street from the previous city is not
        // kept.
        dataBinding.cityInput.setAutoCompleteListener(cityItemSelectedOptional -> dataBinding.streetInput.clearField());


        // Each login-data update sets carData and then refreshes the agency, since getAgencyID
        // reads the agency id from carData.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), currentLoginData -> {
            dataBinding.setCarData(currentLoginData);
            initAgencyData();
        });

        // At this point carData is usually still unset, so the id comes only from the AGENCY_ID
        // argument or stays "".
        initAgencyData();

        Bundle bundle = getArguments();
        // A phone passed in by the caller is shown but locked, so the user cannot change it.
        if (bundle != null && bundle.containsKey("OWNERSHIP_PHONE")) {
            String phone = bundle.getString("OWNERSHIP_PHONE");
            dataBinding.ownerPhoneInput.setText(phone);
            dataBinding.ownerPhoneInput.setEnabled(false);
        }

        hideBottomMenu();
        // Replaces whatever interface the agency field got from the binding with the non-empty
        // check used before sending.
        dataBinding.myAgencyInput.setValidationInterface(validateFieldsBeforeSend);

        return dataBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches to adjust-resize for this screen, overriding the adjust-pan mode that
        // ParentFragment.onAttach sets.
        updateKeyBoard(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The restore is posted to the city field's queue, so it runs on a later UI-thread pass
        // rather than inside onViewCreated.
        dataBinding.cityInput.post(() -> {

            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("CURRENT_LOGIN_DATA")) {
                    String json = bundle.getString("CURRENT_LOGIN_DATA");
                    // Expects the JSON written by the agency case of onClick through
                    // gatherFormData.
                    ProfileDataUpdate data = new Gson().fromJson(json, ProfileDataUpdate.class);
                    updateUIData(data);
                }
            }

        });

        viewModel.observeTerms(getViewLifecycleOwner());
    }

    /**
     * A null terms message means the policy is not available, and an error dialog is shown.
     * Otherwise the read is logged with this screen's source string and the OWNERSHIP type before
     * the terms layout is shown.
     */
    private void showTermsDialog() {
        String message = viewModel.getTermsMessage();
        if (message == null) {
            new ToyotaDialog.Builder(requireContext())
                    .setTitle(R.string.policy_error_title)
                    .setMessage(R.string.policy_error_message)
                    .setPositiveButton(R.string.close, null)
                    .show();


        } else {
            String source = ToyotaApp.getAppString(R.string.policy_ownership_screen);
            viewModel.logPolicyRead(source, CmsPolicyModel.PolicyType.OWNERSHIP);
            ToyotaDialog.Builder builder = new ToyotaDialog.Builder(requireContext(), R.layout.dialog_terms)
                    .setMessage(message);

            builder.show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Pops back to loginFailedFragment and keeps it on the stack. Returning true reports that
        // the back press was handled.
        getMainActivity().getNavController().popBackStack(R.id.loginFailedFragment, false);
        return true;
    }


    private void notifyAgencyNotSelectedError() {
        String title = getString(R.string.error_update_user_data_missing_title);
        String message = getString(R.string.error_update_user_data_missing_agency);

        ToyotaDialog.Builder builder = new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.ok, null);


        builder.show();
    }

    @Override
    public void onClick(View v) {

        hideSoftKeyboard(v);
        switch (v.getId()) {
            // Opening the agency picker saves the form first, so the typed values and image path
            // are not lost.
            case R.id.my_agency_input: {
                ProfileDataUpdate data = gatherFormData();
                String json = new Gson().toJson(data);

                //Navigate to 'Change Agency Fragment'
                //The form data is passed as JSON so the form can be restored on return
                Bundle bundle = getArguments();
                String agencyId = getAgencyID();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Records this screen's global action id under DESTINATION, next to the form JSON.
                bundle.putInt("DESTINATION", R.id.action_global_ownershipChangeFragment);
                bundle.putString("CURRENT_LOGIN_DATA", json);

                // getAgencyID defaults to "", so this is skipped only when AGENCY_ID was stored as
                // null.
                if (agencyId != null) {
                    bundle.putString("CURRENT_AGENCY_ID", agencyId);
                }

                navigate(R.id.action_global_changeAgencyFragment, bundle);


                break;
            }

            case R.id.contact_layout:
                IntentHelper.instance().dialToyota(v.getContext());
                break;

            case R.id.send_btn:

                // The agency check runs before any other field check, and the send stops here when
                // it fails.
                if (dataBinding.myAgencyInput.checkForErrors()) {
                    notifyAgencyNotSelectedError();
                    return;
                }

                // 0 means all fields and the checkbox passed, and the mail is sent. A negative
                // value scrolls the form to the top. A positive value is used as a string resource
                // id for the message in a dialog.
                int messageRes = viewModel.getFieldsErrorMessageRes(
                        dataBinding.termsCheckbox.isChecked(),
                        dataBinding.firstNameInput,
                        dataBinding.lastNameInput,
                        dataBinding.idNumberInput,
                        dataBinding.ownerPhoneInput,
                        dataBinding.cityInput);

                if (messageRes == 0) {
                    sendMail();
                } else if (messageRes < 0) {
                    dataBinding.scrollLayout.smoothScrollTo(0, 0);
                } else {
                    ToyotaDialog.Builder builder = new ToyotaDialog.Builder(v.getContext());
                    builder.setMessage(messageRes)
                            .setPositiveButton(R.string.ok, null)
                            .show();

                }

                break;
        }
    }

    /**
     * Starts from "", takes the id the view model derives from carData when carData is set, and
     * lets an AGENCY_ID argument override both. For example, with carData giving one id and
     * AGENCY_ID holding another, the argument value is returned.
     */
    private String getAgencyID() {
        String agencyId = "";
        if (dataBinding.getCarData() != null) {
            agencyId = viewModel.getAgencyId(dataBinding.getCarData());
        }

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("AGENCY_ID")) {
            agencyId = bundle.getString("AGENCY_ID");
        }

        return agencyId;
    }

    /**
     * Reached from the success dialog of sendMail. The agency, phone and plate are stored both in
     * preferences and in the argument bundle, with a missing phone or plate stored as "". The view
     * model's owner-request status is set before navigating.
     */
    private void openChangeOwnerFragment() {
        PrefsUtils.instance().putString("OWNERSHIP_AGENCY", getAgencyID());

        Bundle bundle = getArguments();
        if (bundle == null)
            bundle = new Bundle();

        bundle.putString("OWNERSHIP_AGENCY", getAgencyID());
        String phone = bundle.getString("OWNERSHIP_PHONE", "");
        String plate = bundle.getString("OWNERSHIP_PLATE", "");
        PrefsUtils.instance().putString("OWNERSHIP_PHONE", phone);
        PrefsUtils.instance().putString("OWNERSHIP_PLATE", plate);
        viewModel.setStatusOwnerReq(plate, phone);

        getMainActivity().getNavController().navigate(R.id.action_global_changeOwnerFragment, bundle);
    }

    /**
     * Copies the same fields that updateUIData writes back, so a field added to one must be added
     * to the other for it to survive the trip to the agency picker.
     */
    private ProfileDataUpdate gatherFormData() {
        ProfileDataUpdate data = new ProfileDataUpdate();
        data.setFirstName(dataBinding.firstNameInput.getText());
        data.setLastName(dataBinding.lastNameInput.getText());
        data.setUserID(dataBinding.idNumberInput.getText());
        data.setCity(dataBinding.cityInput.getText());
        data.setStreet(dataBinding.streetInput.getText());
        data.setHouseNumber(dataBinding.homeNumberInput.getText());
        data.setPhoneNumber(dataBinding.ownerPhoneInput.getText());
        data.setImgPath(viewModel.getImgPath());
        return data;
    }

    private void updateUIData(ProfileDataUpdate data) {
        dataBinding.firstNameInput.setText(data.getFirstName());
        dataBinding.lastNameInput.setText(data.getLastName());
        dataBinding.idNumberInput.setText(data.getUserID());
        dataBinding.cityInput.setText(data.getCity());
        dataBinding.streetInput.setText(data.getStreet());
        dataBinding.homeNumberInput.setText(data.getHouseNumber());
        dataBinding.ownerPhoneInput.setText(data.getPhoneNumber());

        // The picker image and the stored path change only when the JSON holds a path, so a
        // restored form without one keeps its current image.
        if (data.getImgPath() != null) {
            dataBinding.imagePicker.setImage(data.getImgPath());
            viewModel.setImgPath(data.getImgPath());
        }
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds the subject from LoginRepo's pending plate and the body from the form fields and
     * generateAddress. Nothing is sent until the user confirms in the first dialog. The success
     * and error dialogs are built beforehand so the observer only has to show them.
     */
    private void sendMail() {
        String objectOfMail = getString(R.string.change_ownership_mail_subject, LoginRepo.instance().getPendingPlate());

        String bodyOfMail = getString(R.string.email_format_OwnershipTransfer,
                dataBinding.firstNameInput.getText(),
                dataBinding.lastNameInput.getText(),
                dataBinding.idNumberInput.getText(),
                dataBinding.ownerPhoneInput.getText(),
                generateAddress(),
                viewModel.getUserPlate());

        ToyotaDialog.Builder dialogSuccess = new ToyotaDialog.Builder(requireContext())
                .setTitle(R.string.dialog_change_owner_success_text)
                .setPositiveButton(R.string.close, (dialog, which) -> {

                    openChangeOwnerFragment();
                })
                .setCancelable(false);

        ToyotaDialog.Builder dialogError = new ToyotaDialog.Builder(requireContext())
                .setTitle(R.string.dialog_change_owner_error_text)
                .setPositiveButton(R.string.ok, null);

        new ToyotaDialog.Builder(requireContext())
                .setTitle(R.string.change_ownership_update)
                .setPositiveButton(R.string.final_confirmation, (dialog, which) -> {
                    ToyotaDialog.Builder busyDialog = new ToyotaDialog.Builder(requireContext(), true);
                    busyDialog.show();
                    // A null response and a response that is not OK both show the error dialog.
                    // Only an OK response shows the success dialog, whose close button continues
                    // to openChangeOwnerFragment.
                    viewModel.sendMail(objectOfMail, bodyOfMail).observe(getViewLifecycleOwner(), mailModel -> {
                        if (mailModel != null) {
                            if (mailModel.isResponseOk()) {
                                dialogSuccess.show();
                            } else {
                                dialogError.show();

                            }
                        } else {
                            dialogError.show();
                        }
                    });
                })
                .show();

    }


    /**
     * Joins the city, then the street only if it was chosen from the suggestions, then the house
     * number when it is not empty, separated by spaces. For example, city "C", a manually typed
     * street and house "5" give "C 5".
     */
    private String generateAddress() {
        StringBuilder builder = new StringBuilder(dataBinding.cityInput.getText());
        if (dataBinding.streetInput.isAutoCompleteItemSelected()) {
            builder.append(' ')
                    .append(dataBinding.streetInput.getText());
        }

        if (!dataBinding.homeNumberInput.getText().isEmpty()) {
            builder.append(' ')
                    .append(dataBinding.homeNumberInput.getText());
        }


        return builder.toString();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the capture helper finish a camera or gallery request that it started.
        photoCaptureHelper.handleResults(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Forces the keyboard visible by changing the window's soft-input state; the city and street
     * focus listeners use this.
     */
    private void showIme() {
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }


}
