/*
 * Gson-filled record of one stored service appointment: plate, service date, odometer, garage name
 * and ID, service type and comment, with the status fields inherited from CmsResponseModel.
 * CmsAppointmentModel keeps a list of these, and its print calls this class's print once per
 * entry.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

public class CmsAppointmentDataModel extends CmsResponseModel {
    @SerializedName("plateNumber")
    String plateNumber;
    @SerializedName("serviceDate")
    String serviceDate;
    @SerializedName("odoMeter")
    String odoMeter;
    @SerializedName("garageName")
    String garageName;
    /**
     * Held as an int, so a missing key leaves 0, while the String fields stay null.
     */
    @SerializedName("serviceType")
    int serviceType;
    @SerializedName("comment")
    String comment;
    @SerializedName("garageID")
    String garageID;

    public String getServiceDate() {
        return serviceDate;
    }

    public String getOdoMeter() {
        return odoMeter;
    }

    public String getGarageName() {
        return garageName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getComment() {
        return comment;
    }

    public String getGarageID() {
        return garageID;
    }
    public CmsAppointmentDataModel(FailureCode failureCode) {
        super(failureCode);
    }
    /**
     * Package-private so that CmsAppointmentModel.print can reach it. Builds one 'name = value'
     * line per field, and null fields print as 'null'. plateNumber is shown only here because it
     * has no getter.
     */
    String print(){
        String myString = "plateNumber   = " + plateNumber + "\n";
        myString += "serviceDate   = " + serviceDate + "\n";
        myString += "odoMeter   = " + odoMeter + "\n";
        myString += "garageName   = " + garageName + "\n";
        myString += "serviceType   = " + serviceType + "\n";
        myString += "comment   = " + comment + "\n";
        myString += "garageID   = " + garageID + "\n";
        return myString;
    }
}
