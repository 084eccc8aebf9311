/*
 * Base for the Cms responses. It adds the newReg, version, status and Result strings that Gson
 * reads onto ResponseModel and exposes each through a getter.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class CmsResponseModel extends ResponseModel {
    @SerializedName("newReg")
    private String newReg;
    @SerializedName("version")
    private String version;

    @SerializedName("status")
    private String status;
    /**
     * Package-private, unlike the other fields, so subclasses in this package such as
     * ConnectChangeVehicleDetailsResponseModel can read it directly.
     */
    @SerializedName("Result")
    String Result;

    public String getVersion() {
        return version;
    }

    public CmsResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    public String getNewReg() {
        return newReg;
    }

    public String getResult() {
        return Result;
    }

    public String getStatus() {
        return status;
    }
}
