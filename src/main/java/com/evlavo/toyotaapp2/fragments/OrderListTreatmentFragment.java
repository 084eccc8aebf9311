/*
 * Lists the car's stored appointments, the screen the calendar flow opens when appointments
 * already exist. Tapping an item opens the order summary with that item's index. Back and the exit
 * button leave to the DEST_RETURN_TO destination when the arguments hold one, and otherwise go
 * elsewhere.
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
import com.evlavo.toyotaapp2.adapters.TreatmentAdapter;
import com.evlavo.toyotaapp2.customs.ToyotaDialog;
import com.evlavo.toyotaapp2.databinding.FragmentTreatmentListBinding;
import com.evlavo.toyotaapp2.viewmodels.OrderTreatmentViewModel;

public class OrderListTreatmentFragment extends ParentFragment implements View.OnClickListener {

    private FragmentTreatmentListBinding dataBinding;
    private TreatmentAdapter adapter;
    private OrderTreatmentViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built only for a non-empty list; an empty list leaves the screen without
        // an adapter and no dialog is dismissed here.
        viewModel.getStoredAppointment().observe(getViewLifecycleOwner(), relevantTreatments -> {

            if (relevantTreatments.size() > 0) {
                adapter = new TreatmentAdapter(requireContext(), relevantTreatments, (item, index) -> {
                    Bundle args = new Bundle();
                    // Only the index is passed, not this screen's arguments, so DEST_RETURN_TO
                    // does not go on to the summary.
                    args.putInt(OrderSummaryFragment.CHOSEN_TREATMENT_INDEX, index);
                    navigate(R.id.action_global_orederSummaryFragment, args);
                });

                dataBinding.setTreatmentAdapter(adapter);
                // Closes the last open dialog after half a second, once the list is bound.
                dataBinding.treatmentRecyclerView.postDelayed(ToyotaDialog::dismissLastDialog, 500);
            }


        });


    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_treatment_list, container, false);
        dataBinding.setListener(this);

        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(OrderTreatmentViewModel.class);
    }

    /**
     * Always consumes back; with a destination it clears the pre-navigation callback and pops back
     * to it, otherwise it finishes the whole activity.
     */
    @Override
    public boolean onBackPressed() {
        exitScreen();
        return true;
    }

    private void exitScreen() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST)) {
            int destination = args.getInt(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST);
            getMainActivity().setPreNavigationCallback(null);
            getMainActivity().getNavController().popBackStack(destination, false);
        } else {
            getMainActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                Bundle args = getArguments();

                // Unlike exitScreen, a missing destination navigates to the main screen instead of
                // finishing the activity, and the pre-navigation callback is left as it is.
                if (args != null && args.containsKey(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST)) {
                    int destination = args.getInt(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST);

                    getMainActivity().getNavController().popBackStack(destination, false);
                } else {
                    navigate(R.id.action_global_mainFragment2);

                }
                break;

        }
    }
}
