/*
 * Acts as the launch screen, deciding whether the user goes to the main screen or the login
 * screen. onCreate obtains the view model, and onViewCreated first migrates any old-format
 * accounts, then waits 500 ms before running start on the UI thread. start tries the first saved
 * account's plate against login. Success navigates to the main screen, and a rejection deletes
 * that account and runs start again, so accounts are tried in turn until one is accepted or none
 * remain. A request failure shows a retry dialog instead.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.OldAccountModel;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.viewmodels.StartViewModel;

import java.util.List;

public class StartFragment extends ParentFragment {
    private View root;
    private TextView verText;
    private StartViewModel viewModel;
    /**
     * Prevents stacking progress dialogs, since start runs again after every deleted account.
     */
    private boolean dialogShowing = false;

    private void notifyNetworkError() {
        new ToyotaDialog.Builder(requireContext(), R.layout.dialog_toyota)
                .setMessage(getString(R.string.no_network_available))
                .setTitle(R.string.conn_error)
                .setPositiveButton(getString(R.string.try_again), (dialog, which) -> {
                    // Shows a non-cancelable progress dialog, then restarts the check from
                    // whichever saved account is now first.
                    new ToyotaDialog.Builder(requireContext(), true).setCancelable(false).show();
                    performStartOnMainThread();
                }).setCancelable(false).show();

    }

    private void start() {
        // A null or empty account list sends the user to login.
        if (viewModel.getAccounts() != null && !viewModel.getAccounts().isEmpty()) {
            if (!dialogShowing) {
                dialogShowing = true;
                new ToyotaDialog.Builder(requireActivity(), true).setCancelable(false).show();
            }
            startAccountCheck();
        } else {
            navigate(R.id.action_startFragment_to_loginFragment);
            // Closes any progress dialog left from earlier attempts, for example after the last
            // saved account was deleted.
            ToyotaDialog.dismissLastDialog();
        }
    }

    private void performStartOnMainThread() {
        // View.post queues start on the view's UI thread, so callbacks such as the one given to
        // deleteSavedAccount can call this from any thread.
        root.post(this::start);
    }

    private void startAccountCheck() {
        // Always takes index 0, because each rejected account is deleted before the next pass.
        AccountModel model = viewModel.getAccounts().get(0);
        viewModel.login(model.getPlate()).observe(this, response -> {
            verText.setVisibility(View.INVISIBLE);
            // Checked before isResponseOk so that a transport failure never deletes a saved
            // account.
            if (response.getFailureCode() == FailureCode.REQUEST_FAILURE) {
                notifyNetworkError();
                return;
            }
            if (response.isResponseOk()) {
                // the saved account is still connected
                navigate(R.id.action_global_mainFragment2);
                ToyotaDialog.dismissLastDialog();
            } else {
                // the saved account was rejected: delete it and check the next one
                viewModel.deleteSavedAccount(model.getPlate(), this::performStartOnMainThread);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.splash_layout, container, false);
        verText = root.findViewById(R.id.version_txt);
        verText.setText(getString(R.string.version_name_format, "0.0.0.73"));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideBottomMenu();
        List<OldAccountModel> accounts = viewModel.readOldAccounts(requireActivity());
        if (accounts == null || accounts.isEmpty()) {
            // The 500 ms delay is applied on both branches, keeping the splash visible for at
            // least that long.
            root.postDelayed(this::performStartOnMainThread, 500);
        } else {
            // start waits for the migration to be observed as saved, so migrated accounts are
            // already present in getAccounts.
            viewModel.saveOldAccounts(accounts).observe(getViewLifecycleOwner(), saved -> root.postDelayed(StartFragment.this::performStartOnMainThread, 500));
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onViewCreated reads accounts through it.
        viewModel = ViewModelProviders.of(this).get(StartViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets the window background once this screen leaves the activity.
        getMainActivity().getWindow().setBackgroundDrawableResource(R.color.app_background);
    }
}
