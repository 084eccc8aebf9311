package com.google.android.gms.maps.model;

/**
 * Stand-in for a marker on Google's map (see com.google.android.gms.maps.GoogleMap): keeps the
 * position, title, snippet and image it was added with; nothing draws it.
 */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
