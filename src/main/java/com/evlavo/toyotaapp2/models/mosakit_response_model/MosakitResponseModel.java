/*
 * Base for responses that report a Code and Description string. Subclasses in this package add
 * their payload, and some override print to include it.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.ResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

public class MosakitResponseModel extends ResponseModel {
    @SerializedName("Code")
    public String Code;
    @SerializedName("Description")
    public String Description;

    public MosakitResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    public String getCode() {
        return Code;
    }

    /**
     * Both values print as 'null' when their keys were absent.
     */
    public String print(){
        return String.format("Code = %s\n Description = %s\n", this.Code, this.Description);
    }
}
