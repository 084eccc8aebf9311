/*
 * Shows a small map of the car's position on the main screen pager, which cannot be panned or
 * zoomed, and opens the full map or external navigation on tap. onCreate obtains the view model
 * and onCreateView inflates the binding and prepares the MapView. onViewCreated wires the login
 * and location LiveData to the binding and, once getMapAsync delivers the map, to the camera. The
 * attached flag follows onAttach/onResume and onPause/onDetach, so callers can ask isAttached
 * whether the page is currently live.
 */
package com.evlavo.toyotaapp2.fragments.MainFragmentPageView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.databinding.MainFragmentMenuMapBinding;
import com.evlavo.toyotaapp2.fragments.ParentFragment;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.GoogleMapsHelper;
import com.evlavo.toyotaapp2.utils.IntentHelper;
import com.evlavo.toyotaapp2.viewmodels.MapViewModel;

public class MainFragmentMenuMap extends ParentFragment implements View.OnClickListener {
    private MapViewModel viewModel;
    /**
     * True from onAttach or onResume until the next onPause or onDetach, so it reads false while
     * the page sits paused in the pager.
     */
    private boolean attached = false;
    private GoogleMap mGoogleMap;
    private MainFragmentMenuMapBinding dataBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        attached = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        attached = false;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the bound car data in step with the login response. This observer lives only until
        // the removeObservers call further down runs.
        viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), importerLoginResponseModel -> dataBinding.setCarData(importerLoginResponseModel.getCar()));
        dataBinding.parkingMap.getMapAsync(googleMap -> {
            // Gestures are off, so the embedded map works as a thumbnail. A tap reaches the click
            // listener set at the end of this callback.
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            mGoogleMap = googleMap;
            // The async callback can arrive after the view is destroyed, and getViewLifecycleOwner
            // would then throw. Observers are therefore added only while a view exists.
            if (getView() != null) {
                viewModel.getCarLocationListener().observe(getViewLifecycleOwner(), latLng -> {
                    Debug.log("locChange", "MainFragmentMenuMap lat = " + latLng.latitude + " lon = " + latLng.longitude);
                    // Zoom level 14 is used for both location sources.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                });
                viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), importerLoginResponseModel -> {
                    Debug.log("locChange", "MainFragmentMenuMap importerLoginResponseModel");
                    if (importerLoginResponseModel.isResponseOk() && mGoogleMap != null) {
                        LatLng latLng = importerLoginResponseModel.getCar().getCurrentPoint();
                        if (latLng != null) {
                            Debug.log("locChange", "MainFragmentMenuMap importerLoginResponseModel lat = " + latLng.latitude + " lon = " + latLng.longitude);
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                        }
                        // This removes every login-data observer this view owner holds, including
                        // the car-data observer above. The camera is therefore centred from the
                        // login response only on the first OK response, and later moves come from
                        // the location listener.
                        viewModel.getCurrentLoginData().removeObservers(getViewLifecycleOwner());
                    }
                });
            }
            // A tap anywhere on the map opens the full map screen.
            mGoogleMap.setOnMapClickListener(latLng -> navigate(R.id.action_mainFragment2_to_fullMapFragment));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.main_fragment_menu_map, container, false);
        dataBinding.setListener(this);
        GoogleMapsHelper.initMapView(dataBinding.parkingMap, savedInstanceState);
        return dataBinding.getRoot();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parkingMap:
            case R.id.txtOpenFullMap:
            case R.id.txtOpenFullMapBackGround:
                navigate(R.id.action_mainFragment2_to_fullMapFragment);
                break;
            case R.id.txtLabelNavigateToCar:
                // The car position is read through an observer. LiveData calls it at once if a
                // value is already set; it removes itself, so a tap navigates once.
                viewModel.getCurrentLoginData().observe(getViewLifecycleOwner(), new Observer<ImporterLoginResponseModel>() {
                    @Override
                    public void onChanged(ImporterLoginResponseModel importerLoginResponseModel) {
                        viewModel.getCurrentLoginData().removeObserver(this);
                        viewModel.logActionInCountly(getString(R.string.main_screen_name), getString(R.string.nav_by_foot_action));
                        LatLng carP = importerLoginResponseModel.getCar().getCurrentPoint();
                        // With no current point the action is still logged and the observer is
                        // still removed, but no navigation starts.
                        if (carP != null)
                            IntentHelper.instance().navigateTo(view.getContext(), carP.latitude, carP.longitude);
                    }
                });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MapViewModel.class);
    }
}
