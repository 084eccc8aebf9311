/*
 * Add-driver response holding the raw Succeeded string and the new driver's id read from JSON.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class AddDriverResponseModel extends EvlavoResponseModel {
    @SerializedName("Succeeded")
    private String Succeeded;
    @SerializedName("DriverId")
    private String driverId;
    /**
     * Not read from JSON, and nothing here derives it from Succeeded, so it stays false until
     * setDriverAdded is called.
     */
    private boolean driverAdded;

    public boolean isDriverAdded() {
        return driverAdded;
    }

    public void setDriverAdded(boolean driverAdded) {
        this.driverAdded = driverAdded;
    }

    public AddDriverResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    public String getDriverId() {
        return driverId;
    }
}
