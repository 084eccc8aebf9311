package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

/**
 * Gson-mapped terms response in which a ReturnCode of "ok", in any letter case, means the terms
 * check passed.
 */
public class TermsResponseModel extends EvlavoResponseModel
{
    @SerializedName("ReturnCode")
    private String ReturnCode;

    public boolean isTermsOk()
    {
        return "ok".equalsIgnoreCase(ReturnCode);
    }

    public TermsResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }

    /**
     * Returns the raw ReturnCode, so a successful response reports "ok" here too.
     */
    @Override
    public String getErrorMsg()
    {
        return ReturnCode;
    }
}
