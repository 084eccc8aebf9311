/*
 * Shows the details of one indicator light passed in the arguments, and logs that it was viewed.
 * One button opens the appointment calendar with the light's title as the cause. The other looks
 * up the agency from the current login, logs the call and dials the agency's phone. Both lookups
 * are read through observeOnce, so later updates do not repeat the dial.
 */
package com.evlavo.toyotaapp2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.FragmentIndicatorLightContentBinding;
import com.evlavo.toyotaapp2.models.IndicatorLightModel;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.IndicatorLightContentViewModel;

public class IndicatorLightContentFragment extends ParentFragment implements View.OnClickListener {

    /**
     * Argument key under which IndicatorLightsFragment stores the selected light as a Parcelable.
     */
    static String EXTRA_INDICATOR_LIGHT = "EIL";
    FragmentIndicatorLightContentBinding dataBinding;
    IndicatorLightContentViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_indicator_light_content, container, false);
        dataBinding.setIndicatorLight(getModelFromArgs());
        dataBinding.setListener(this);

        // The view is logged only when the arguments held a light; otherwise the binding's light
        // stays null.
        if (dataBinding.getIndicatorLight() != null)
            viewModel.logViewLightBulb(dataBinding.getIndicatorLight().getTitle());

        return dataBinding.getRoot();
    }

    /**
     * Returns null when there are no arguments or no light is stored under the key.
     */
    private IndicatorLightModel getModelFromArgs() {
        Bundle arguments = getArguments();
        if (arguments == null) return null;
        return arguments.getParcelable(EXTRA_INDICATOR_LIGHT);
    }

    /**
     * The observer is removed before the callback runs, so only the first value delivered is
     * handled. LiveData delivers a value it already holds as soon as the owner is active, so data
     * that is already loaded triggers the callback at once.
     */
    private static <T> void observeOnce(LiveData<T> data, LifecycleOwner owner, Observer<T> observer) {
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                data.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_treatment_btn:

                Bundle bundle = new Bundle();
                bundle.putString(OrderCalenderFragment.EXTRA_APPOINTMENT_CAUSE, dataBinding.getIndicatorLight().getTitle());
                bundle.putInt(OrderCalenderFragment.EXTRA_APPOINTMENT_DEST, R.id.indicatorLightContentFragment);
                navigate(R.id.action_global_orderCalenderFragment, bundle);
                break;
            case R.id.txtCallAgency:
                // The agency lookup starts only after login data arrives, because the agency id is
                // derived from it. The dial happens in the innermost callback, after the call is
                // logged.
                observeOnce(viewModel.getCurrentLoginData(), getViewLifecycleOwner(), loginResponseModel -> {
                    String agencyId = viewModel.getAgencyId(loginResponseModel);
                    observeOnce(viewModel.getAgenciesByAgencyId(agencyId), getViewLifecycleOwner(), model -> {
                                viewModel.logCallLightBulb(dataBinding.getIndicatorLight().getTitle(), model.getStationName());
                                IntentHelper.instance().dialTo(requireContext(), model.getPhone());
                            });
                });
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which logs through it.
        viewModel = ViewModelProviders.of(this).get(IndicatorLightContentViewModel.class);
    }

}
