/*
 * Base for responses from one backend: a null-safe password-change flag and an error message read
 * from either of two JSON keys, with the failure code passed up to ResponseModel.
 */
package com.evlavo.toyotaapp2.models.response_model;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class EvlavoResponseModel extends ResponseModel
{
    @Ignore
    @SerializedName("HasToChangePassword")
    private String hasToChangePassword;

    @Ignore
    @SerializedName("ReturnError")
    private String errorMsg;

    @Ignore
    @SerializedName("ErrorStr")
    private String errorMsg2;

    /**
     * True only for the text "true" in any letter case; null or any other value gives false.
     */
    public boolean getHasToChangePassword()
    {
        return "true".equalsIgnoreCase(hasToChangePassword);
    }

    public EvlavoResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }

    /**
     * Prefers the ReturnError value and falls back to ErrorStr only when ReturnError is null;
     * subclasses may override this to report a different field.
     */
    public String getErrorMsg()
    {
        return errorMsg == null ? errorMsg2 : errorMsg;
    }
}
