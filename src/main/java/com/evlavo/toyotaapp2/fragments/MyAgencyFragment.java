/*
 * Shows the agency linked to the logged-in car: a fixed map centred on it, its details, and
 * buttons to call, mail, open its website, start navigation or change agency. onCreate gets the
 * view model, and onCreateView inflates the binding and prepares the map. onViewCreated observes
 * account data, then login data, and only then loads agency data into the UI. An "AGENCY_ID"
 * argument switches the screen to showing one given agency: the change button is hidden and back
 * presses return to the change-agency screen.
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

import com.google.android.gms.maps.CameraUpdateFactory;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.FragmentMyAgencyBinding;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.utils.GoogleMapsHelper;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.MyAgencyViewModel;

public class MyAgencyFragment extends ParentFragment implements View.OnClickListener {

    private MyAgencyViewModel viewModel;
    private FragmentMyAgencyBinding dataBinding;


    // LifeCycle----------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so the view model exists before onViewCreated starts observing it,
        // and it is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(MyAgencyViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_agency, container, false);
        // The saved state is handed to the map view before the root is returned, so getMapAsync in
        // subscribeUi has a map view that has been set up.
        GoogleMapsHelper.initMapView(dataBinding.mapView, savedInstanceState);
        dataBinding.setClickListener(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Login data is observed only after the account list arrives, because
        // logoutFromCarIfNeeded needs both. Each account emission replaces the previous login
        // observer.
        viewModel.getAccountData().observe(getViewLifecycleOwner(), accountModelList -> {
            // Dropping the earlier observer keeps a single login observer; without this, every new
            // account list would add another one and the body would run several times per login
            // change.
            viewModel.getCurrentLoginData().removeObservers(getViewLifecycleOwner());
            viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), loginModel -> {
                // When the helper logs the user out of the car, the screen stops here and touches
                // no UI.
                if (logoutFromCarIfNeeded(loginModel, loginModel.getPlate(), accountModelList, null)) {
                    return;
                }
                // The car is stored in the view model before initUiWithAgency asks it for agency
                // data.
                viewModel.setCarData(loginModel);
                // only user type 1 may change the agency
                if (1 != loginModel.getUserType()) {
                    // INVISIBLE hides the button but keeps its space in the layout.
                    dataBinding.changeAgencyBtn.setVisibility(View.INVISIBLE);
                }
                // "-1" marks a car without an agency
                if ("-1".equals(viewModel.getAgencyId(loginModel))) {
                    dataBinding.setNoAgency(true);
                } else {
                    initUiWithAgency();
                }
            });

        });
    }

    private void initUiWithAgency() {
        Bundle arguments = getArguments();
        // With an explicit agency id the screen shows that agency. The change button is hidden,
        // the bottom spacer is set to a height of 20 pixels and the action bar is shown.
        if (null != arguments && arguments.containsKey("AGENCY_ID")) {
            dataBinding.changeAgencyBtn.setVisibility(View.INVISIBLE);
            dataBinding.bottomNavSpacer.getLayoutParams().height = 20;
            dataBinding.actionBar.setVisibility(View.VISIBLE);
            viewModel.getAgencyData(arguments.getString("AGENCY_ID")).observe(getViewLifecycleOwner(), this::subscribeUi);
        } else {
            // Without an argument, the view model decides which agency to load.
            viewModel.getAgencyData().observe(getViewLifecycleOwner(), this::subscribeUi);
        }
    }


    // UI----------------------------------------------------------------------------------------

    private void subscribeUi(AgencyModel agencyModel) {
        // A null emission is ignored, so whatever was bound before stays on screen.
        if (null == agencyModel) {
            return;
        }
        dataBinding.mapView.getMapAsync(googleMap -> {
            // Gestures are disabled, so the map stays fixed at zoom 14 on the agency. A marker
            // click listener that returns true consumes taps, so the map's default marker
            // behaviour does not run.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(agencyModel.getLatLng(), 14));
            dataBinding.mapMarker.setTxtAddress(agencyModel.getAddress());
            googleMap.setOnMarkerClickListener(marker -> true);
        });
        // Agency details are bound at once, without waiting for the map callback.
        dataBinding.setAgency(agencyModel);
    }


    // Click-------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_agency_btn:
                viewModel.logActionInCountly(getString(R.string.my_agency_screen_name), getString(R.string.my_agency_change_action));
                navigate(R.id.action_global_changeAgencyFragment);
                break;
            case R.id.dial_btn:
                // The hasAgency check keeps getAgency from being read before an agency has loaded.
                // The mail, web and navigation buttons use the same check.
                if (viewModel.hasAgency()) {
                    viewModel.logActionInCountly(getString(R.string.my_agency_screen_name), getString(R.string.my_agency_dial_action));
                    IntentHelper.instance().dialTo(v.getContext(), viewModel.getAgency().getPhone());
                }
                break;
            case R.id.customer_club_btn:
                viewModel.logActionInCountly(getString(R.string.my_agency_screen_name), getString(R.string.my_agency_club_action));
                navigate(R.id.action_myAgencyFragment_to_simplyClubFragment);
                break;
            case R.id.mail_btn:
                if (viewModel.hasAgency()) {
                    viewModel.logActionInCountly(getString(R.string.my_agency_screen_name), getString(R.string.my_agency_email_action));
                    IntentHelper.instance().mailTo(v.getContext(), viewModel.getAgency().getEmailAddressGeneral());
                }
                break;
            case R.id.web_btn:
                if (viewModel.hasAgency()) {
                    viewModel.logActionInCountly(getString(R.string.my_agency_screen_name), getString(R.string.my_agency_website_action));
                    IntentHelper.instance().openWeb(v.getContext(), viewModel.getAgency().getWebsiteUrl());
                }
                break;
            case R.id.nav_btn:
                if (viewModel.hasAgency()) {
                    viewModel.logActionInCountly(getString(R.string.my_agency_screen_name), getString(R.string.my_agency_nav_action));
                    // The navigation is recorded before the external navigation intent is
                    // launched.
                    viewModel.insertNewNavigation();
                    IntentHelper.instance().navigateTo(v.getContext(), viewModel.getAgency().getLatLng());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        Bundle args = getArguments();
        if (null != args && args.containsKey("AGENCY_ID")) {
            // The previewed id is passed on as CURRENT_AGENCY_ID. The stack is popped back to
            // mainFragment2 and the change screen is opened again with the same arguments.
            args.putString("CURRENT_AGENCY_ID", args.getString("AGENCY_ID"));
            getMainActivity().getNavController().popBackStack(R.id.mainFragment2, false);
            navigate(R.id.action_global_changeAgencyFragment, args);
            return true;
        }
        // On the normal screen, back closes the hosting activity. Both paths return true, so the
        // press is always consumed.
        requireActivity().finish();
        return true;
    }
}
