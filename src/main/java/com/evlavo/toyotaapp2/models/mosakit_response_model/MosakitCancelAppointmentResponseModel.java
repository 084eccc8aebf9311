/*
 * Cancel-appointment result that reads its own Code, ShowToUser and Description strings directly
 * onto ResponseModel. It does not go through the Code/Description base class that the other models
 * here use.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.ResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

public class MosakitCancelAppointmentResponseModel extends ResponseModel {
    @SerializedName("Code")
    public String Code;
    @SerializedName("ShowToUser")
    public String ShowToUser;
    @SerializedName("Description")
    public String Description;

    public MosakitCancelAppointmentResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * ShowToUser is left out of the printed text.
     */
    public String print(){
        return String.format("Code = %s\n Description = %s\n",Code,Description);
    }
}
