/*
 * Set-appointment result that adds the ShowToUser flag and a user-facing description string to the
 * inherited Code and Description. Printing falls back to the base class's print.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class MosakitSetAppointmentForCar extends  MosakitResponseModel {
    @SerializedName("ShowToUser")
    public String ShowToUser;
    @SerializedName("DescToUser")
    public String descToUser;

    public MosakitSetAppointmentForCar(FailureCode failureCode) {
        super(failureCode);
    }
}
