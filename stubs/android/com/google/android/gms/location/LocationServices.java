package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location entry point, which can't run without Play services
 * here: hands out the stand-in fused client.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
