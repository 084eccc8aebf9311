/*
 * A marker view that inflates custom_map_marker and shows an address in its text view. The address
 * comes either as a string or from a vehicle model. Both init variants do the same work and ignore
 * the attribute set.
 */
package com.evlavo.toyotaapp2.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.VehicleModel;

public class MapMarker extends ConstraintLayout {

    private TextView markerLocation;

    public MapMarker(Context context) {
        super(context);
        init(context);
    }

    public MapMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MapMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context) {
        inflate(context, R.layout.custom_map_marker, this);
        markerLocation = findViewById(R.id.mapAdress);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.custom_map_marker, this);
        markerLocation = findViewById(R.id.mapAdress);
    }

    /**
     * vehicle is dereferenced, so it must not be null. A null address is then skipped by the
     * string overload.
     */
    public void setTxtAddress(VehicleModel vehicle) {
        setTxtAddress(vehicle.getAddress());
    }

    /**
     * A null value keeps the text that is already shown.
     */
    public void setTxtAddress(String value) {
        if(value != null && markerLocation != null)
            markerLocation.setText(value);
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
    }
}
