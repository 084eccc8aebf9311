/*
 * Activates an account from a five-character code typed into the OTP field, then logs in and
 * routes onward. The text watcher sends the code as soon as the input reaches exactly five
 * characters, hiding the keyboard and showing loading. A successful activation saves the account
 * and logs in; a failed activation or login shows a dialog whose OK clears the field so the user
 * can type again. After login it clears ownership and pending data, then either returns to the
 * profile screen when adding another account or goes to the main screen. The resend button clears
 * the input and requests a new code.
 */
package com.evlavo.toyotaapp2.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentOtpBinding;
import com.evlavo.toyotaapp2.utils.PrefsUtils;
import com.evlavo.toyotaapp2.viewmodels.LoginViewModel;

public class OtpFragment extends ParentFragment {

    /**
     * Reads dataBinding and viewModel only when text changes, by which time onCreate and
     * onCreateView have set both.
     */
    private TextWatcher otpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any length other than five does nothing, so clearing the field to "" in the dialogs
            // does not send again.
            if (s.length() != 5)
                return;

            hideIme();
            dataBinding.setIsLoading(true);
            // Observed with the fragment itself as owner, not the view's lifecycle owner; null
            // emissions are ignored.
            viewModel.completeActivation(s.toString()).observe(OtpFragment.this, model -> {
                    if (model == null) return;

                    ToyotaDialog.Builder failureBuilder = new ToyotaDialog.Builder(requireContext())
                            .setMessage(R.string.wrong_otp_title)
                            .setPositiveButton(R.string.ok, (dialog, which) -> dataBinding.otpInput.setText(""));

                    // Built before the result is known; its message is filled in from the login
                    // failure code when one arrives.
                    ToyotaDialog.Builder crashBuilder = new ToyotaDialog.Builder(requireContext())
                            .setPositiveButton(R.string.ok, (dialog, which) -> dataBinding.otpInput.setText(""));

                    if (model.isResponseOk()) {
                        viewModel.saveCurrentAccount(model.getImageUrl());
                        viewModel.login().observe(getViewLifecycleOwner(), model1 -> {
                            // Stops when there is no result yet or the fragment is no longer
                            // attached.
                            if (model1 == null || getContext() == null) return;

                            if (model1.getFailureCode() != null) {
                                dataBinding.setIsLoading(false);
                                crashBuilder.setMessage(model1.getFailureCode().userMsg).show();
                                return;
                            }

                            PrefsUtils.instance().clearOwnership();

                            viewModel.resetPendingData();

                            Bundle arguments = getArguments();

                            // The ADD_NEW_ACCOUNT argument pops back to myProfileFragment and
                            // keeps it on the stack; otherwise agency data is updated and the user
                            // goes to the main screen.
                            if (arguments != null && arguments.containsKey(LoginFragment.ADD_NEW_ACCOUNT)) {
                                // Add vehicle from my profile scenario.
                                getMainActivity().getNavController().popBackStack(R.id.myProfileFragment, false);
                            } else {
                                viewModel.updateAgencyData();
                                navigate(R.id.action_global_mainFragment2);
                            }
                        });
                    } else {
                        dataBinding.setIsLoading(false);
                        failureBuilder.show();
                    }
            });
        }
    };

    private void hideIme() {
        Activity activity = requireActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token, or a new unattached View's token when nothing has
        // focus.
        View view = activity.getCurrentFocus();

        if (view == null) {
            view = new View(activity);
        }

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private LoginViewModel viewModel;
    private FragmentOtpBinding dataBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
        // Removing first keeps this watcher from being registered twice on the same input.
        dataBinding.otpInput.removeTextChangedListener(otpTextWatcher);
        dataBinding.otpInput.addTextChangedListener(otpTextWatcher);
        dataBinding.setIsLoading(false);
        dataBinding.noOtpBtn.setOnClickListener((v) -> {
            dataBinding.otpInput.setText("");
            dataBinding.setIsLoading(true);
            // Observed with the fragment as owner; every non-null response clears loading, then a
            // success shows the sent message and any other result shows the ownership-change
            // message.
            viewModel.resendOtp().observe(this, model -> {
                if (model == null || getContext() == null) {
                    return;
                } else {
                    dataBinding.setIsLoading(false);
                }

                int msg;

                if (model.isResponseOk()) {
                    msg = R.string.otp_sent_successfully;
                } else {
                    msg = R.string.vehicle_in_ownership_change_process;
                }

                new ToyotaDialog.Builder(getContext())
                        .setTitle(msg)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            });
        });

        hideBottomMenu();
        return dataBinding.getRoot();
    }
}
