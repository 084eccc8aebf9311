/*
 * Gson-mapped send-email response whose ReturnCode is reported as its error message instead of the
 * shared error keys.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class SendEmailResponseModel extends EvlavoResponseModel
{
    @SerializedName("ReturnCode")
    String ReturnCode;

    @Override
    public String getErrorMsg()
    {
        return ReturnCode;
    }

    public SendEmailResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }
}
