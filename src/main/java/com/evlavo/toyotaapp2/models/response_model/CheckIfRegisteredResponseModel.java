/*
 * Registration-check response whose RegistryStatus string is turned into a number by getUserType.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class CheckIfRegisteredResponseModel extends EvlavoResponseModel {
    @SerializedName("RegistryStatus")
    private String registryStatus;
    @SerializedName("IsActivated")
    private String IsActivated;

    public CheckIfRegisteredResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Only the exact strings "1" and "2" map to 1 and 2. Null, any other text, and even " 1" give
     * 0.
     */
    public int getUserType() {
        if ("1".equals(registryStatus)) {
            return 1;
        }

        if ("2".equals(registryStatus)) {
            return 2;
        }

        return 0;
    }
}
