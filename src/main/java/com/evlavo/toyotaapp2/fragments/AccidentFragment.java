/*
 * The accident menu screen. Three buttons start a phone dial through `IntentHelper` and a fourth
 * opens the report flow by navigating to the documents screen. Every action is first logged
 * through the view model with the accident screen name and a per-action label string. The view
 * model is created in `onCreate`, which runs before any click can reach `onClick`.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.databinding.FragmentAccidentBinding;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.AccidentViewModel;

public class AccidentFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Package-private and set only in `onCreate`; `onClick` relies on it being non-null.
     */
    AccidentViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAccidentBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_accident, container, false);
        dataBinding.setClickListener(this);
        dataBinding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.app_background));
        return dataBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two emergency buttons each log their label, then dial a fixed number with the
            // clicked view's context.
            case R.id.mada_btn:
                viewModel.logAction(ToyotaApp.getAppString(R.string.accident_name), ToyotaApp.getAppString(R.string.accident_call_mada));
                IntentHelper.instance().dialTo(view.getContext(), "101");
                break;
            case R.id.police_btn:
                viewModel.logAction(ToyotaApp.getAppString(R.string.accident_name), ToyotaApp.getAppString(R.string.accident_call_police));
                IntentHelper.instance().dialTo(view.getContext(), "100");
                break;
            // This button uses the helper's dedicated dial method instead of a hard-coded number.
            case R.id.dial_btn: {
                viewModel.logAction(ToyotaApp.getAppString(R.string.accident_name), ToyotaApp.getAppString(R.string.accident_call_toyota));
                IntentHelper.instance().dialToyota(view.getContext());
            }
            break;
            // Unlike the dial buttons, this logs a window opening rather than an action before
            // navigating.
            case R.id.report_button:
                viewModel.logWindowOpen(ToyotaApp.getAppString(R.string.accident_name), ToyotaApp.getAppString(R.string.accident_open_accident), true);
                navigate(R.id.action_accidentFragment_to_accidentDocsFragment);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained through `ViewModelProviders.of(this)`, so the instance is scoped to this
        // fragment and survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(AccidentViewModel.class);
    }
}
