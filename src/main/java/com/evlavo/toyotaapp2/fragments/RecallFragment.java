/*
 * Shows recall status for the current car. Each login-data update starts a recall check for that
 * car's plate, and updateUI hides the spinner. It then shows either the no-recall holder, or the
 * list and its related views with each recall string wrapped as a RecallItem for the adapter. The
 * order button opens the appointment calendar with the recall cause. The call button looks up the
 * car's agency and dials its phone.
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
import com.evlavo.toyotaapp2.adapters.RecallListAdapter;
import com.evlavo.toyotaapp2.databinding.FragmentRecallBinding;
import com.evlavo.toyotaapp2.models.RecallItem;
import com.evlavo.toyotaapp2.models.response_model.RecallResponseModel;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.RecallViewModel;

import java.util.ArrayList;

public class RecallFragment extends ParentFragment implements View.OnClickListener {

    FragmentRecallBinding dataBinding;

    RecallViewModel viewModel;
    private RecallListAdapter recallListAdapter;

    /**
     * Views are only made visible here, never hidden again, so a later update that reports no
     * recall after one that did leaves the list views showing.
     */
    private void updateUI(RecallResponseModel recallResponseModel) {
        dataBinding.prgPleaseWait.setVisibility(View.INVISIBLE);
        dataBinding.setRecallData(recallResponseModel);
        if (!recallResponseModel.isRecallNedded()) {
            dataBinding.holderNoRecall.setVisibility(View.VISIBLE);
        } else {
            dataBinding.recallRecyclerView.setVisibility(View.VISIBLE);
            dataBinding.recallTextTopTitle.setVisibility(View.VISIBLE);
            dataBinding.txtRecallPrice.setVisibility(View.VISIBLE);
            dataBinding.txtRecallLetter.setVisibility(View.VISIBLE);
            dataBinding.orderTreatmentBtn.setVisibility(View.VISIBLE);
            dataBinding.txtCallAgency.setVisibility(View.VISIBLE);
            ArrayList<RecallItem> items = new ArrayList<>();
            // Each recall text becomes its own RecallItem with that text as its description, so
            // the list shows one row per recall string.
            for (String item : recallResponseModel.getRecallItems()) {
                RecallItem recallItem = new RecallItem();
                recallItem.setDesc(item);
                items.add(recallItem);
            }

            recallListAdapter.setRecallList(items);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every login-data update starts a new recall check for that plate and adds another
        // observer for its result.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginData -> {
            String plate = loginData.getPlate();
            dataBinding.setCarData(loginData);
            viewModel.checkRecall(plate)
                    .observe(getViewLifecycleOwner(), model -> {
                        Debug.log("RECALL_CHECK", "onChanged");
                        updateUI(model);
                    });
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recall, container, false);
        dataBinding.setListener(this);
        // Created before the view is returned, so updateUI can fill the list through it.
        recallListAdapter = new RecallListAdapter(requireActivity());
        dataBinding.setRecalllistadapter(recallListAdapter);
        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(RecallViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_treatment_btn: {
                Bundle bundle = new Bundle();
                // Only the cause text is passed, under EXTRA_APPOINTMENT_CAUSE, together with this
                // screen's id as the appointment destination.
                String desc = dataBinding.getRecallData().getRecallCause();
                StringBuilder builder = new StringBuilder()
                        .append(getString(R.string.recall_title))
                        .append(":\n")
                        .append(desc);
                bundle.putString(OrderCalenderFragment.EXTRA_APPOINTMENT_CAUSE, desc);
                bundle.putInt(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST, R.id.recallFragment);
                navigate(R.id.action_global_orderCalenderFragment, bundle);
                break;
            }
            case R.id.txtCallAgency: {
                // Chains login data, then the agency id derived from it, then the agency lookup.
                // It dials only when an agency is found, and each click adds new observers.
                viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), currentLogin -> viewModel.getAgenciesByAgencyId(viewModel.getAgencyId(currentLogin)).observe(getViewLifecycleOwner(), agency -> {
                    if (agency != null) {
                        IntentHelper.instance().dialTo(requireContext(), agency.getPhone());
                    }
                })
                );
                break;
            }
        }
    }
}
