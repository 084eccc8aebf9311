/*
 * Result of deleting a stored appointment: the server's message and the row identifier as strings,
 * alongside the inherited Cms status fields.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

public class CmsDeleteStoredAppointmentModel extends CmsResponseModel {
    @SerializedName("message")
    String message;
    @SerializedName("rowID")
    String rowID;



    public CmsDeleteStoredAppointmentModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Single-line summary, and null fields print as 'null'.
     */
    public String print(){
        return String.format("message = %s rowID = %s",this.message,rowID);
    }
}
