/*
 * Gson-mapped response exposing an ownershipStatus string; the failure code is passed to
 * CmsResponseModel.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class OwnerChangeResponseModel extends CmsResponseModel
{
    @SerializedName("ownershipStatus")
    private String ownershipStatus;

    public String getOwnershipStatus()
    {
        return ownershipStatus;
    }

    public OwnerChangeResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }
}
