/*
 * Lets a user activate the app with a phone and plate, or add another car when the screen is
 * opened with the ADD_NEW_ACCOUNT argument. Listeners on both inputs keep plateValueSet in step
 * and restyle the enter button once both fields are filled. Pressing enter validates through
 * LoginViewModel, then calls activation and goes to the OTP screen on success or to the
 * login-failed screen with the phone and plate otherwise. On creation, the screen also checks the
 * plate and phone stored in preferences and jumps to the change-owner screen if the status reports
 * true.
 */
package com.evlavo.toyotaapp2.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentLoginBinding;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.evlavo.toyotaapp2.viewmodels.LoginViewModel;

public class LoginFragment extends ParentFragment implements View.OnClickListener {
    /**
     * Argument key. Its presence alone switches the screen to add-car mode; its value is never
     * read.
     */
    static String ADD_NEW_ACCOUNT = "addNewAccount";
    private LoginViewModel viewModel;
    private FragmentLoginBinding dataBinding;
    /**
     * Tracks whether the plate field has text; the phone flag is read live from the phone input
     * instead.
     */
    private boolean plateValueSet = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    /**
     * Uses the plate and phone saved by LeasingChangeFragment, or empty strings when none were
     * saved. It navigates only when the status emits true.
     */
    private void checkOwnerChangeInProgress() {
        String plate = PrefsUtils.instance().getString("OWNERSHIP_PLATE", "");
        String phone = PrefsUtils.instance().getString("OWNERSHIP_PHONE", "");
        viewModel.getStatusOwnershipChange(plate, phone).observe(getViewLifecycleOwner(), s -> {
            if (s) {
                getMainActivity().getNavController().navigate(R.id.action_global_changeOwnerFragment);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        dataBinding.setClickListener(this);
        dataBinding.termsCheckbox.setLinkClickListener(view -> showTermsDialog());
        Bundle bundle = getArguments();
        // Add-car mode hides the terms and contact views and shows the action bar and bottom menu.
        // INVISIBLE keeps their layout space, so other views do not shift.
        if (bundle != null && bundle.containsKey(ADD_NEW_ACCOUNT)) {
            dataBinding.termsCheckbox.setVisibility(View.INVISIBLE);
            dataBinding.actionBar.setActionBarLabel(getString(R.string.add_new_car));
            dataBinding.enterBtn.setText(R.string.add_new_car);
            dataBinding.contactPhoneImg.setVisibility(View.INVISIBLE);
            dataBinding.contactPhoneTxt.setVisibility(View.INVISIBLE);
            dataBinding.contactTxt.setVisibility(View.INVISIBLE);
            dataBinding.actionBar.setVisibility(View.VISIBLE);
            getMainActivity().showBottomMenu();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                dataBinding.termsCheckbox.removedBackGround();
            }
            hideBottomMenu();
        }

        // A phone change re-evaluates the button using the stored plate flag.
        dataBinding.phoneInput.setValueSetListener(phoneSet -> {
            updateLoginButton(plateValueSet, phoneSet);
        });

        dataBinding.plateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean phoneSet = dataBinding.phoneInput.getValueSet();
                // Typing the first character sets the flag, and deleting the last one clears it;
                // any other edit leaves it unchanged.
                if (s.toString().length() > 0 && plateValueSet == false)
                    plateValueSet = true;
                if (s.toString().length() == 0 && plateValueSet == true)
                    plateValueSet = false;
                updateLoginButton(plateValueSet, phoneSet);

            }
        });

        checkOwnerChangeInProgress();

        return dataBinding.getRoot();
    }

    /**
     * Uses brand_color_circle when both fields are set and login_button_bg otherwise. Only the
     * background changes and the button stays clickable, so checkUserValidation still reports
     * missing fields.
     */
    private void updateLoginButton(boolean plateSet, boolean phoneSet) {
        this.plateValueSet = plateSet;
        if (plateSet && phoneSet) {
            dataBinding.enterBtn.setBackground(getResources().getDrawable(R.drawable.brand_color_circle));
        } else {
            dataBinding.enterBtn.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the terms that showTermsDialog reads; a null message there produces the policy
        // error dialog.
        viewModel.observeTerms(getViewLifecycleOwner());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.contact_phone_img:
            case R.id.contact_phone_txt:
            case R.id.contact_txt: {
                IntentHelper.instance().dialToyota(view.getContext());
                break;
            }

            case R.id.enter_btn: {
                checkUserValidation();
                break;
            }
        }

    }

    private void showTermsDialog() {
        String termMassage = viewModel.getTermsMessage();

        if (termMassage == null) {
            new ToyotaDialog.Builder(requireContext())
                    .setTitle(R.string.policy_error_title)
                    .setMessage(R.string.policy_error_message)
                    .setPositiveButton(R.string.close, null)
                    .show();
        } else {
            // Unlike the leasing screen, the text is rendered as HTML with a trailing line break
            // and is logged as the general policy.
            viewModel.logPolicyRead(ToyotaApp.getAppString(R.string.policy_login), CmsPolicyModel.PolicyType.GENERAL);
            new ToyotaDialog.Builder(requireContext(), R.layout.dialog_terms)
                    .setMessageHtml(termMassage + "<BR/>")
                    .show();
        }
    }


    /**
     * Validates the two fields, shows a non-cancellable progress dialog, and routes by the
     * activation result.
     */
    private void checkUserValidation() {
        String phone = dataBinding.phoneInput.getPhoneText();
        String plate = dataBinding.plateInput.getText().toString();

        // hidden switch to debug mode (test server)
        if ((getArguments() == null) && (phone.endsWith("639113")) && ("639113".equals(plate))) {
            PrefsUtils.instance().putBoolean("DEBUG_MODE", true);
            new ToyotaDialog.Builder(requireContext())
                    .setMessage("\u05de\u05e0\u05e7\u05d5\u05d3\u05d4 \u05d6\u05d0\u05ea \u05d0\u05e0\u05d7\u05e0\u05d5 \u05e2\u05d5\u05d1\u05d3\u05d9\u05dd \u05de\u05d5\u05dc \u05e9\u05e8\u05ea \u05d1\u05d3\u05d9\u05e7\u05d5\u05ea").setPositiveButton(R.string.ok, null).show();
            return;
        }

        // A nonzero result is a string resource shown in a dialog; 0 lets the request go ahead.
        int errorMessageId = viewModel.getFieldsErrorMessage(phone, plate, dataBinding.termsCheckbox.isChecked());
        if (errorMessageId != 0) {
            showFieldsErrorDialog(errorMessageId);
            return;
        }

        /// the values are ok do call API

        new ToyotaDialog.Builder(requireContext(), true)
                .setCancelable(false)
                .show();

        // A null model only closes the progress dialog and leaves the user on this screen.
        viewModel.getActivationResponse(phone, plate).observe(getViewLifecycleOwner(), iturenLoginResponseModel -> {
            ToyotaDialog.dismissLastDialog();

            if (iturenLoginResponseModel == null) {
                return;
            } else {

                // The existing arguments are reused, so add-car mode carries over into the OTP or
                // failure screen.
                Bundle bundle = getArguments();
                if (bundle == null)
                    bundle = new Bundle();
                if (iturenLoginResponseModel.isResponseOk()) {
                    navigate(R.id.action_loginFragment_to_otpFragment, bundle);
                } else {
                    // Phone and plate go into the arguments that LoginFailedFragment forwards to
                    // the change screens.
                    bundle.putString("OWNERSHIP_PHONE", phone);
                    bundle.putString("OWNERSHIP_PLATE", plate);
                    navigate(R.id.action_loginFragment_to_loginFailedFragment, bundle);
                }
            }

        });
    }

    private void showFieldsErrorDialog(@StringRes int errorMessageId) {
        ToyotaDialog.Builder builder = new ToyotaDialog.Builder(requireContext());
        builder
                .setMessage(errorMessageId)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

}
