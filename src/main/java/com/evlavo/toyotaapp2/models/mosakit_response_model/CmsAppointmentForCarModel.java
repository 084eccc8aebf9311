/*
 * Carries a car's appointment check in the Cms response shape: the HaveAppointments flag kept as
 * its raw string, and a list of appointment times that can each be turned into a Calendar.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class CmsAppointmentForCarModel extends CmsResponseModel {
    @SerializedName("HaveAppointments")
    public String HaveAppointments;
    @SerializedName("Appointments")
    public List<Appointments_datetimeModel> Appointments;

    public CmsAppointmentForCarModel(FailureCode failureCode) {
        super(failureCode);
    }
}
