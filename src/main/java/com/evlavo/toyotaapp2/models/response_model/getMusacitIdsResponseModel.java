/*
 * Gson-mapped response whose data list holds records that each pair an agencyId with a mosakitId
 * and a simplyId, all kept as strings; the failure code is passed to CmsResponseModel.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.List;

public class getMusacitIdsResponseModel extends CmsResponseModel
{
    @SerializedName("data")
    private List<musacitModel> data;

    /**
     * Null when the data key is absent from the JSON.
     */
    public List<musacitModel> getData()
    {
        return data;
    }

    public class musacitModel
    {
        @SerializedName("agencyId")
        private String agencyId;

        public String getAgencyId()
        {
            return agencyId;
        }

        @SerializedName("mosakitId")
        private String mosakitId;

        public String getMosakitId()
        {
            return mosakitId;
        }

        @SerializedName("simplyId")
        private String simplyId;

        public String getSimplyId()
        {
            return simplyId;
        }
    }

    public getMusacitIdsResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }
}
