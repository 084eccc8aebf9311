/*
 * Forwards onCreate and onResume to a MapView, then initializes the Maps SDK with its context,
 * printing and ignoring any initialization error.
 */
package com.evlavo.toyotaapp2.utils;

import android.os.Bundle;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

public class GoogleMapsHelper
{
    public static void initMapView(MapView mapView, Bundle savedInstanceState)
    {
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        try
        {
            MapsInitializer.initialize(mapView.getContext());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
