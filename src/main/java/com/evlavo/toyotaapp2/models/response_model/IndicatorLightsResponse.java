/*
 * Gson-mapped response wrapping the IndicatorLights list of IndicatorLightModel items; the list is
 * null when the key is absent, as the @Nullable getter states.
 */
package com.evlavo.toyotaapp2.models.response_model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.IndicatorLightModel;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class IndicatorLightsResponse extends EvlavoResponseModel
{
    @SerializedName("IndicatorLights")
    private List<IndicatorLightModel> indicatorLights;

    @Nullable
    public List<IndicatorLightModel> getIndicatorLights()
    {
        return indicatorLights;
    }

    public IndicatorLightsResponse(FailureCode failureCode)
    {
        super(failureCode);
    }
}
