/*
 * Shows the service history for the logged-in car and lets the user email it. The login data
 * LiveData drives everything: each value that has a car sends a history request for its plate. The
 * reply is bound to the layout and, when it holds cards, wrapped in a HistoryAdapter. A value
 * without a car sends the user to the start screen. The email action reuses the history result the
 * binding currently holds.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.adapters.HistoryAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentVehiclehistoryBinding;
import com.evlavo.toyotaapp2.models.response_model.GetToyotaVehicleHistoryResponseModel;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.viewmodels.VehicleHistoryViewModel;

public class VehicleHistoryFragment extends ParentFragment implements View.OnClickListener {
    private VehicleHistoryViewModel viewModel;
    private FragmentVehiclehistoryBinding dataBinding;
    private HistoryAdapter historyAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Debug.log("nav_bug", "onCreateView");
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehiclehistory, container, false);
        // Binds whatever login value is current at inflation time, which can be null until the
        // observer in onViewCreated delivers one.
        dataBinding.setCarData(viewModel.getCurrentLoginData().getValue());
        dataBinding.setClickListener(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new login value starts another history request, with its own observer tied to the
        // view lifecycle.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), importerLoginResponseModel -> {
            if (importerLoginResponseModel != null && importerLoginResponseModel.getCar() != null) {
                final String plate = importerLoginResponseModel.getPlate();
                viewModel.sendHistoryRequest(plate).observe(getViewLifecycleOwner(), historyModel -> {
                    // The wait spinner is hidden on every reply, including a null one.
                    dataBinding.prgPleaseWait.setVisibility(View.GONE);
                    if (historyModel == null)
                        return;
                    GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel historyResult = historyModel.getGetVehicleHistoryResult();
                    // The result is bound even when the reply is not OK. The adapter is set only
                    // when the reply is OK and carries history cards.
                    dataBinding.setHistoryResponse(historyResult);
                    if (!historyModel.isResponseOk())
                        return;
                    if (historyResult.getHistoryCards() == null)
                        return;
                    historyAdapter = new HistoryAdapter(requireContext(), historyResult.getHistoryCards().getCardsList());
                    dataBinding.setHistoryAdapter(historyAdapter);
                });
            } else getMainActivity().getNavController().navigate(R.id.action_global_startFragment);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSendEmail:
                new ToyotaDialog.Builder(requireContext(), R.layout.dialog_enter_email)
                        .setPositiveButton(R.string.send, (dialog, which) -> {
                            String email = ((ToyotaDialog) dialog).getEmailFromDialog();
                            // With an empty address no request is sent and no result message
                            // appears.
                            if (email.length() > 0) {
                                viewModel.logActionInCountly("היסטוריית טיפולים", "ייצוא למייל");
                                new ToyotaDialog.Builder(requireContext(), true).show();
                                // sendHistory receives the result last bound by the history
                                // observer along with the typed address. Its LiveData reports
                                // success or failure, and each outcome is shown in a dialog with a
                                // finish button.
                                viewModel.sendHistory(dataBinding.getHistoryResponse(), email).observe(getViewLifecycleOwner(), success -> {
                                    if (success)
                                        new ToyotaDialog.Builder(requireContext()).setPositiveButton(R.string.finish, null).setMessage(getString(R.string.history_sent_to_given_email_success)).show();
                                    else
                                        new ToyotaDialog.Builder(requireContext()).setPositiveButton(R.string.finish, null).setMessage(getString(R.string.history_sent_to_given_email_fail)).show();
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Debug.log("nav_bug", "onCreate");
        // The view model must be created here because onCreateView already reads it.
        viewModel = ViewModelProviders.of(this).get(VehicleHistoryViewModel.class);
    }
}
