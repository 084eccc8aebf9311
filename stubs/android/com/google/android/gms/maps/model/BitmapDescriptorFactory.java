package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the marker images of Google's map, which are made in Google Play services: the
 * image keeps the app's bitmap.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
