package com.google.android.gms.maps;

/**
 * Stand-in for the settings of Google's map (see GoogleMap): keeps whether the user's gestures
 * move the map; the stand-in map has no gestures to turn off.
 */
public final class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
