/*
 * Carries the same appointment-check payload as CmsAppointmentForCarModel, a raw HaveAppointments
 * string and a list of appointment times. It is built instead on this package's Code/Description
 * response base, and its print dumps every field as text.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class MosakitAppointmentForCarModel extends MosakitResponseModel {
    @SerializedName("HaveAppointments")
    public String HaveAppointments;
    @SerializedName("Appointments")
    public List<Appointments_datetimeModel> Appointments;

    public MosakitAppointmentForCarModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Writes Code, Description and the flag, then one appointment per line using each entry's
     * toString, which gives its raw date-time string.
     */
    public String print(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Code : ");
        stringBuilder.append(Code);
        stringBuilder.append("\n");
        stringBuilder.append("Description : ");
        stringBuilder.append(Description);
        stringBuilder.append("\n");
        stringBuilder.append("HaveAppointments : ");
        stringBuilder.append(HaveAppointments);
        stringBuilder.append("\n");

        // A null list prints 'no  Appointments' (two spaces, from the concatenation). An empty
        // list prints only the second 'HaveAppointments : ' header.
        if(Appointments != null)
        {
            stringBuilder.append("HaveAppointments : ");
            for(Appointments_datetimeModel Appointments_datetimeModel : Appointments)
            {
                stringBuilder.append(Appointments_datetimeModel.toString());
                stringBuilder.append("\n");
            }
        }
        else{
            stringBuilder.append("no " +" Appointments");
        }

        return stringBuilder.toString();
    }
}
