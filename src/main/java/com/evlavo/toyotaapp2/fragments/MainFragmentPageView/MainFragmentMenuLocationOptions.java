/*
 * Shows the main screen's nearby-services page and routes taps on its three holders. The layout is
 * inflated through data binding with this fragment as listener. onClick logs an action through the
 * view model and then hands gas station or parking searches to IntentHelper, or opens the agency
 * chooser.
 */
package com.evlavo.toyotaapp2.fragments.MainFragmentPageView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuLocationOptionsBinding;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.LocationOptionsViewModel;

public class MainFragmentMenuLocationOptions extends ParentFragment implements View.OnClickListener {
    private LocationOptionsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created in onCreate, so it exists before any click can reach onClick.
        viewModel = ViewModelProviders.of(this).get(LocationOptionsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final MainFragmentMenuLocationOptionsBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_menu_location_options, container, false);
        dataBinding.setListener(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // A view id not listed here falls through with no action.
        switch (v.getId()) {
            case R.id.gasStationHolder:
                viewModel.logActionInCountly(getString(R.string.main_screen_name), getString(R.string.gas_station_action));
                IntentHelper.instance().navigateTo(v.getContext(), IntentHelper.GAS_STAION);
                break;
            case R.id.parkingHolder:
                viewModel.logActionInCountly(getString(R.string.main_screen_name), getString(R.string.near_parking_action));
                IntentHelper.instance().navigateTo(v.getContext(), IntentHelper.PARKING);
                break;
            case R.id.ToyotaHolder:
                // The agency chooser opens with SORT_BY_DIST set to true, so its list is sorted by
                // distance. This tap logs no action, unlike the other two.
                Bundle bundle = new Bundle();
                bundle.putBoolean("SORT_BY_DIST", true);
                navigate(R.id.action_global_changeAgencyFragment, bundle);
                break;
        }
    }
}
