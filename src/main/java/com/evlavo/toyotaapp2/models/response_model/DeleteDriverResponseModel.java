package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

/**
 * Driver delete response: reads the "Succeeded" key on top of EvlavoResponseModel.
 */
public class DeleteDriverResponseModel extends EvlavoResponseModel {
    @SerializedName("Succeeded")
    private String Succeeded;

    public DeleteDriverResponseModel(FailureCode failureCode) {
        super(failureCode);
    }
}
