/*
 * Result of inserting an appointment: the server's message and the new row's identifier, both
 * strings, next to the inherited Cms status fields.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

public class CmsInsertAppointmentModel extends CmsResponseModel {
    @SerializedName("message")
    String message;

    @SerializedName("rowID")
    String rowID;

    public CmsInsertAppointmentModel(FailureCode failureCode) {
        super(failureCode);
    }
    /**
     * Unlike the delete model, each field goes on its own line.
     */
    public String print(){
        return String.format(
                "message = %s\n rowID = %s\n",
                message,rowID);
    }
}
