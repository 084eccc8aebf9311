/*
 * Shows a single screen with a dial button and an exit action. Each tap first records an action
 * through the view model with two fixed strings, then opens the dialer through IntentHelper. The
 * exit action forwards to the activity's back handling. The view model is created in onCreate, so
 * it exists before any click can reach the listener.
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
import com.evlavo.toyotaapp2.databinding.FragmentToyotaServiceBinding;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.ToyotaServiceViewModel;

public class ToyotaServiceFragment extends ParentFragment {
    ToyotaServiceViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentToyotaServiceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toyota_service, container, false);
        binding.dialBtn.setOnClickListener(view -> {
            // Logging runs before dialing, so the action is recorded even when the dial intent
            // does not complete.
            viewModel.logAction("\u05de\u05d5\u05e7\u05d3 \u05d8\u05d5\u05d9\u05d5\u05d8\u05d4 24/7",
                    "\u05d7\u05d9\u05d5\u05d2 \u05dc\u05de\u05d5\u05e7\u05d3 \u05d8\u05d5\u05d9\u05d5\u05d8\u05d4 24/7");
            IntentHelper.instance().dialToyota(view.getContext());
        });
        binding.actionBar.setExitAction(view -> requireActivity().onBackPressed());
        // Sets the background explicitly on the root rather than relying on the layout.
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.app_background));
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ToyotaServiceViewModel.class);
    }
}
