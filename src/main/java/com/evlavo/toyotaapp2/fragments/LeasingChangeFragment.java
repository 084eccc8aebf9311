/*
 * Collects a leasing client's name, phone, photo and agency, checks them, and after two
 * confirmation dialogs sends them as a mail through LeasingChangeViewModel, then opens the
 * change-owner screen. The view model is created in onCreate and the binding in onCreateView. In
 * onViewCreated, each emission of the current login data sets the car data on the binding and
 * reloads the agency name. Fragment arguments carry state between screens: a phone that locks the
 * phone field, an agency id that overrides the car's own, and a JSON snapshot of the form that is
 * restored after the agency picker. Back returns to the login-failed screen.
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
import com.evlavo.toyotaapp2.databinding.FragmentLeasingChangeBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.utils.PhotoCaptureHelper;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.evlavo.toyotaapp2.viewmodels.LeasingChangeViewModel;

public class LeasingChangeFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Binding created in onCreateView; every method that touches views assumes it is already set,
     * so they can only run after onCreateView.
     */
    private FragmentLeasingChangeBinding dataBinding;
    private LeasingChangeViewModel viewModel;
    /**
     * Shared by the image picker and onActivityResult, which hands capture results back to this
     * same helper.
     */
    private PhotoCaptureHelper photoCaptureHelper;

    // The agency field is mandatory; other fields pass
    private ToyotaInputField.ValidationInterface validateFieldsBeforeSend = (source, field) -> {
        switch (field.getId()) {
            case R.id.my_agency_input:
                // Null or empty text fails. A name built by getFullAgencyName passes, while the
                // empty string set when no agency is found fails.
                return field.getText() != null && field.getText().length() != 0;
        }
        return true;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the image path and terms text held there survive
        // configuration changes for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this).get(LeasingChangeViewModel.class);
        photoCaptureHelper = new PhotoCaptureHelper(this, getPermissionHelper());
    }

    /**
     * Joins station and city with a dash, e.g. station "North" and city "Haifa" give "North -
     * Haifa".
     */
    private String getFullAgencyName(AgencyModel agency) {
        return agency.getStationName() + " - " + agency.getCity();
    }


    /**
     * Starts from the id the view model derives from the bound car data, then lets an "AGENCY_ID"
     * argument win; e.g. car-derived "12" with argument "40" yields "40".
     */
    private String getAgencyID() {
        String agencyNumber = viewModel.getAgencyId(dataBinding.getCarData());
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("AGENCY_ID")) {
            agencyNumber = bundle.getString("AGENCY_ID");
        }
        return agencyNumber;
    }

    /**
     * Shows the full agency name for the current id, or clears the field when the lookup yields
     * null. Called from the login-data observer and directly from onViewCreated, so each call
     * registers another observer on whatever LiveData the view model returns.
     */
    private void initAgencyData() {

        String agencyNumber = getAgencyID();

        viewModel.getAgenciesByAgencyId(agencyNumber).observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                dataBinding.myAgencyInput.updateFieldGUI(getFullAgencyName(model));
            } else {
                dataBinding.myAgencyInput.updateFieldGUI("");
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Not attached to the container here; the returned root is attached by the fragment
        // framework.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_leasing_change, container, false);
        dataBinding.setClickListener(this);
        dataBinding.setValidationInterface(viewModel.getValidationInterface());
        // Car data stays null until the login-data observer fills it, and never comes when no
        // car is logged in (the activation was refused).
        dataBinding.setCarData(null);
        // Each pick copies the picker's path into the view model, so gatherFormData and sending
        // see the latest image.
        dataBinding.imagePicker.setPickerHelper(photoCaptureHelper, imagePicker -> viewModel.setImgPath(imagePicker.getImagePath()));
        dataBinding.termsCheckbox.setLinkClickListener(view -> showTermsDialog());

        Bundle bundle = getArguments();
        // LoginFragment puts the entered phone here after a refused activation. The phone is shown
        // and locked because openChangeOwnerFragment reads this same value for the ownership
        // request.
        if (bundle != null && bundle.containsKey("OWNERSHIP_PHONE")) {
            String phoneNumber = bundle.getString("OWNERSHIP_PHONE");
            dataBinding.ownerPhoneInput.setText(phoneNumber);
            dataBinding.ownerPhoneInput.setEnabled(false);
        }
        hideBottomMenu();

        // Attaches the mandatory-agency rule from validateFieldsBeforeSend to the agency field.
        dataBinding.myAgencyInput.setValidationInterface(validateFieldsBeforeSend);

        return dataBinding.getRoot();
    }

    /**
     * Restores a form snapshot. The image is applied to both the picker and the view model only
     * when the snapshot has a path, so a null path keeps whatever the picker holds.
     */
    private void updateUIData(ProfileDataUpdate bundleData) {
        dataBinding.firstNameInput.setText(bundleData.getFirstName());
        dataBinding.lastNameInput.setText(bundleData.getLastName());
        dataBinding.ownerPhoneInput.setText(bundleData.getPhoneNumber());

        if (bundleData.getImgPath() != null) {
            dataBinding.imagePicker.setImage(bundleData.getImgPath());
            viewModel.setImgPath(bundleData.getImgPath());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resize mode lets the layout shrink above the soft keyboard so the form stays scrollable.
        updateKeyBoard(requireActivity().getWindow(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Car data must be set before initAgencyData, because getAgencyID reads it.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), model -> {
            dataBinding.setCarData(model);
            initAgencyData();
        });

        // Saved "CURRENT_LOGIN_DATA" is reapplied whether or not a car is logged in.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("CURRENT_LOGIN_DATA")) {
            String bundleDataStr = bundle.getString("CURRENT_LOGIN_DATA");
            // This JSON is the snapshot written in onClick for my_agency_input before the agency
            // picker opens.
            ProfileDataUpdate bundleData = new Gson().fromJson(bundleDataStr, ProfileDataUpdate.class);
            updateUIData(bundleData);
        }

        // Runs once right away, so an agency from the arguments is shown even if the login-data
        // observer never emits.
        initAgencyData();
        // showTermsDialog falls back to an error dialog whenever getTermsMessage returns null.
        viewModel.observeTerms(getViewLifecycleOwner());
    }

    /**
     * Shows the leasing policy and logs that it was read, or shows a policy error when no text is
     * available.
     */
    private void showTermsDialog() {
        String termMassage = viewModel.getTermsMessage();

        if (termMassage == null) {
            new ToyotaDialog.Builder(requireContext())
                    .setTitle(R.string.policy_error_title)
                    .setMessage(R.string.policy_error_message)
                    .setPositiveButton(R.string.close, null)
                    .show();
        } else {
            viewModel.logPolicyRead(ToyotaApp.getAppString(R.string.policy_ownership_screen), CmsPolicyModel.PolicyType.LEASING);
            new ToyotaDialog.Builder(requireContext(), R.layout.dialog_terms)
                    .setMessage(termMassage)
                    .show();
        }
    }

    /**
     * Stores agency, phone and plate both in preferences and in the navigation arguments.
     * LoginFragment reads the stored plate and phone on start to jump back to the change-owner
     * screen. A missing phone or plate is stored as an empty string.
     */
    private void openChangeOwnerFragment() {
        PrefsUtils.instance().putString("OWNERSHIP_AGENCY", getAgencyID());
        Bundle b = getArguments();
        if (b == null)
            b = new Bundle();
        b.putString("OWNERSHIP_AGENCY", getAgencyID());
        String phone = b.getString("OWNERSHIP_PHONE", "");
        String plate = b.getString("OWNERSHIP_PLATE", "");
        PrefsUtils.instance().putString("OWNERSHIP_PHONE", phone);
        PrefsUtils.instance().putString("OWNERSHIP_PLATE", plate);
        viewModel.setStatusOwnerReq(plate, phone);
        getMainActivity().getNavController().navigate(R.id.action_global_changeOwnerFragment, b);
    }

    @Override
    public boolean onBackPressed() {
        // Pops back to the login-failed screen and keeps that screen itself on the stack, since
        // inclusive is false.
        getMainActivity().getNavController().popBackStack(R.id.loginFailedFragment, false);
        return true;
    }

    private void notifyAgencyNotSelectedError() {
        String title = getString(R.string.error_update_user_data_missing_title);
        String massage = getString(R.string.error_update_user_data_missing_agency);
        ToyotaDialog.Builder builder = new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota);
        builder.setMessage(massage).setTitle(title)
                .setPositiveButton(R.string.ok, null).show();
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before every action, so dialogs and navigation are not covered by
        // it.
        hideSoftKeyboard(view);
        switch (view.getId()) {
            case R.id.contact_layout:
                IntentHelper.instance().dialToyota(view.getContext());
                break;

            case R.id.my_agency_input: {

                // Snapshots the form as JSON and tags the arguments with this screen's action id
                // under DESTINATION before opening the agency picker; onViewCreated restores the
                // snapshot.
                ProfileDataUpdate bundleData = gatherFormData();
                String bundleDataStr = new Gson().toJson(bundleData);

                Bundle bundle = getArguments();
                String agencyID = getAgencyID();

                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("DESTINATION", R.id.action_global_leasingChangeFragment);
                bundle.putString("CURRENT_LOGIN_DATA", bundleDataStr);

                // When no agency id is known, CURRENT_AGENCY_ID is left out rather than stored as
                // null.
                if (agencyID != null)
                    bundle.putString("CURRENT_AGENCY_ID", agencyID);

                navigate(R.id.action_global_changeAgencyFragment, bundle);

                break;
            }
            case R.id.send_btn: {

                if (dataBinding.myAgencyInput.checkForErrors()) { // Checking if agency was selected in UI,
                    // else notify this is mandatory field
                    notifyAgencyNotSelectedError();
                    return; // Will not send, means registration/update was not completed!
                }

                // Reads the picker directly, so the sent data matches the image on screen.
                viewModel.setImgPath(dataBinding.imagePicker.getImagePath());

                // Result codes: 0 means every check passed and the mail is sent, a negative value
                // only scrolls the form to the top, and a positive value is a string resource
                // shown in a dialog.
                int errorMessageId =
                        viewModel.getFieldsErrorMessageRes(dataBinding.termsCheckbox.isChecked(),
                                dataBinding.firstNameInput,
                                dataBinding.lastNameInput,
                                dataBinding.ownerPhoneInput);

                if (errorMessageId == 0) {
                    sendMail();
                } else if (errorMessageId < 0) {
                    // scroll to top
                    dataBinding.scrollLayout.smoothScrollTo(0, 0);

                } else {
                    ToyotaDialog.Builder builder = new ToyotaDialog.Builder(view.getContext());
                    builder
                            .setMessage(errorMessageId)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Builds the snapshot for the agency-picker round trip. The image path comes from the view
     * model, not from the picker.
     */
    private ProfileDataUpdate gatherFormData() {
        ProfileDataUpdate bundleData = new ProfileDataUpdate();
        bundleData.setFirstName(dataBinding.firstNameInput.getText());
        bundleData.setLastName(dataBinding.lastNameInput.getText());
        // The plate is known only when a car is logged in; see the note at setCarData(null).
        if (dataBinding.getCarData() != null)
            bundleData.setPlate(dataBinding.getCarData().getPlate());
        bundleData.setPhoneNumber(dataBinding.ownerPhoneInput.getText());
        bundleData.setImgPath(viewModel.getImgPath());
        return bundleData;
    }

    private void sendMail() {
        // The subject uses the pending plate from LoginRepo, while the body uses the view model's
        // user plate together with the three form fields.
        String plate = LoginRepo.instance().getPendingPlate();
        String mailSubject = getString(R.string.change_ownership_leasing_mail_subject, plate);
        String mailBody = getString(R.string.email_format_LeasingTransfer,
                dataBinding.firstNameInput.getText(), dataBinding.lastNameInput.getText(), dataBinding.ownerPhoneInput.getText(),
                viewModel.getUserPlate());

        // The success dialog is prepared here but shown only after the mail call answers non-null.
        // It cannot be cancelled, and closing it opens the change-owner screen.
        ToyotaDialog.Builder builder = new ToyotaDialog.Builder(requireContext())
                .setTitle(R.string.dialog_change_owner_success_text)
                .setPositiveButton(R.string.close, (dialog, which) -> openChangeOwnerFragment()).setCancelable(false);

        new ToyotaDialog.Builder(requireContext()).setTitle(R.string.change_ownership_update)
                .setPositiveButton(R.string.final_confirmation, (dialog, which) -> {
                    // Progress dialog; the observer's dismissLastDialog closes it on any response,
                    // null included.
                    new ToyotaDialog.Builder(requireContext(), true)
                            .show();
                    viewModel.sendMail(mailSubject, mailBody).observe(getViewLifecycleOwner(), response -> {
                        ToyotaDialog.dismissLastDialog();
                        // A null response leaves the user on this screen with no message.
                        if (response != null) {
                            builder.show();
                        }
                    });
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the capture helper so it can finish a pending photo.
        photoCaptureHelper.handleResults(requestCode, resultCode, data);
    }

}
