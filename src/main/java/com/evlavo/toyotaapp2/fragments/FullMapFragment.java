/*
 * Shows the current car on a full-screen Google map and refreshes its position once a minute. When
 * the map is ready, login data supplies the car and the user type, and the first car starts a
 * delayed refresh task posted on the map view. Each refresh asks the view model for a new
 * location, redraws the single marker and posts the next refresh, forming a chain with at most one
 * pending task. The view lifecycle is forwarded to the MapView, and the same observer pauses and
 * resumes the chain.
 */
package com.evlavo.toyotaapp2.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.MapMarker;
import com.evlavo.toyotaapp2.databinding.FragmentFullMapBinding;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.viewmodels.MapViewModel;

public class FullMapFragment extends ParentFragment implements View.OnClickListener {

    FragmentFullMapBinding dataBinding;
    private MapViewModel viewModel;
    private GoogleMap mGoogleMap;
    /**
     * A single shared Runnable instance, so removeCallbacks finds and cancels exactly the task
     * that was posted.
     */
    private Runnable updateLocationTask = () -> updateLocation();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Everything that touches the map waits for this callback. Since car data is set only
        // inside it, any later moveCamera call finds mGoogleMap already assigned.
        OnMapReadyCallback mapReadyCallback = googleMap -> {
            mGoogleMap = googleMap;

            viewModel.getCurrentLoginData().observe(FullMapFragment.this, response -> {
                // Responses that are not ok are ignored, leaving the previous car and marker in
                // place.
                if (response.isResponseOk() && mGoogleMap != null) {
                    // The first car data starts the refresh.
                    if (dataBinding.getCarData() == null)
                        scheduleLocationUpdate();
                    dataBinding.setCarData(response.getCar());
                    dataBinding.setUserType(response.getUserType());
                    moveCamera(dataBinding.getCarData());
                }
            });
        };
        dataBinding.parkingMap.getMapAsync(mapReadyCallback);
        // On pause, stop or destroy, the pending refresh is cancelled so it never runs off-screen;
        // it is scheduled again on resume. The view lifecycle is also forwarded to the map view.
        getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_START:
                    dataBinding.parkingMap.onStart();
                    break;
                case ON_RESUME:
                    dataBinding.parkingMap.onResume();
                    // Resuming restarts the chain only when a car is known; before that, the
                    // map-ready observer starts it.
                    if (dataBinding.getCarData() != null)
                        scheduleLocationUpdate();
                    break;
                case ON_PAUSE:
                    dataBinding.parkingMap.removeCallbacks(updateLocationTask);
                    dataBinding.parkingMap.onPause();
                    break;
                case ON_STOP:
                    dataBinding.parkingMap.removeCallbacks(updateLocationTask);
                    dataBinding.parkingMap.onStop();
                    break;
                case ON_DESTROY:
                    dataBinding.parkingMap.removeCallbacks(updateLocationTask);
                    dataBinding.parkingMap.onDestroy();
                    break;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_map, container, false);
        dataBinding.setListener(this);

        // MapView needs its lifecycle forwarded by hand; here it is created, and the view
        // lifecycle observer forwards the later events.
        dataBinding.parkingMap.onCreate(savedInstanceState);
        // Initialize Google Map
        try {
            // A failure here is only logged; the view is still returned.
            MapsInitializer.initialize(requireActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideBottomMenu();
        return dataBinding.getRoot();
    }

    /**
     * Does nothing when the car has no current point, and it needs the map to be ready.
     */
    private void moveCamera(VehicleModel car) {
        LatLng point = car.getCurrentPoint();
        if (point != null) {
            // Zoom level 14. The previous marker is removed, so the car's current one shows alone.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14f));
            mGoogleMap.clear();
            mGoogleMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(createMarkerFromView(car))));
        }
    }

    private void scheduleLocationUpdate() {
        // Removing the task first keeps at most one refresh pending, even when both the observer
        // and ON_RESUME schedule it. The delay is 60000 ms, one minute, and the task runs on the
        // main thread through the map view's handler.
        dataBinding.parkingMap.removeCallbacks(updateLocationTask);
        dataBinding.parkingMap.postDelayed(updateLocationTask, 60000L);
    }

    private void updateLocation() {
        // Needs car data. This holds because the task is only ever posted after a car has been
        // set. The plate and user type identify the car to the view model.
        String plate = dataBinding.getCarData().getPlate();
        // The LiveData is the shared login data: the observer removes itself, so each refresh
        // schedules one next refresh.
        LiveData<ImporterLoginResponseModel> location = viewModel.updateLocation(plate, dataBinding.getUserType());
        location.observe(getViewLifecycleOwner(), new Observer<ImporterLoginResponseModel>() {
            @Override
            public void onChanged(ImporterLoginResponseModel response) {
                location.removeObserver(this);
                if (response.isResponseOk()) {
                    dataBinding.setCarData(response.getCar());
                    moveCamera(dataBinding.getCarData());
                }
                // The next refresh is posted whether or not the response was ok, so a failed fetch
                // only costs one period.
                scheduleLocationUpdate();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The exit button hands off to the activity's back handling rather than navigating
        // directly.
        if (view.getId() == R.id.exit_btn)
            requireActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and created before onViewCreated uses it.
        viewModel = ViewModelProviders.of(this).get(MapViewModel.class);
    }

    /**
     * Renders a MapMarker view to a bitmap without attaching it to a window. The UNSPECIFIED
     * measure specs let it take its natural size, layout places it at the origin, and the canvas
     * is clipped to a rectangle with 18-pixel corner radii before the background and the view are
     * drawn.
     */
    private Bitmap createMarkerFromView(VehicleModel car) {
        MapMarker carMarker = new MapMarker(requireActivity());
        carMarker.setTxtAddress(car);
        carMarker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        carMarker.layout(0, 0, carMarker.getMeasuredWidth(), carMarker.getMeasuredHeight());
        carMarker.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(carMarker.getMeasuredWidth(),
                carMarker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);

        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, carMarker.getMeasuredWidth(), carMarker.getMeasuredHeight()), 18.0f, 18.0f, Path.Direction.CW);
        canvas.clipPath(path);

        Drawable drawable = carMarker.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        carMarker.draw(canvas);
        return returnedBitmap;
    }

}
