/*
 * Vehicle-details change response that judges success from the inherited Result string.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.evlavo.toyotaapp2.network.FailureCode;

public class ConnectChangeVehicleDetailsResponseModel extends CmsResponseModel {
    public ConnectChangeVehicleDetailsResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * True for "ok" in any letter case, such as "OK". A null Result gives false.
     */
    public boolean isGood() {
        return "ok".equalsIgnoreCase(this.Result);
    }
}
