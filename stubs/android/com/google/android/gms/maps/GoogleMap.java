package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's map, which needs Google Play services to draw: it draws nothing and keeps
 * what the app gives it (its markers, the camera, the click listeners). getMarkers and
 * clickMarker are what a user sees on the map and a tap on one of its markers.
 */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    /**
     * With no max-zoom preference set, the zoom has no upper bound here, while Google's map caps
     * it at the map's own highest level.
     */
    private float maxZoom = Float.MAX_VALUE;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap() {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** A bounds update centres the camera on the bounds and leaves the zoom, as nothing is drawn to fit. */
    public void moveCamera(CameraUpdate update) {
        float zoom = update.zoom != null ? update.zoom : camera.zoom;
        camera = new CameraPosition(update.target, Math.min(zoom, maxZoom), camera.tilt, camera.bearing);
    }

    /** Nothing is drawn, so the camera is at the end of its move at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Whether the app's marker listener took the tap (no info window is drawn otherwise). */
    public boolean clickMarker(Marker marker) {
        // When no listener takes the tap, the camera stays where it is, while Google's map centres
        // it on the marker.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    void click(LatLng latLng) {
        if (mapClickListener != null)
            mapClickListener.onMapClick(latLng);
    }
}
