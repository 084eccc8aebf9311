/*
 * CMS reply that holds a policy text. getText hides the text unless the inherited response check
 * passes, and PolicyType gives each policy kind the name string it carries in typeName.
 */
package com.evlavo.toyotaapp2.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

public class CmsPolicyModel extends CmsResponseModel
{
    @SerializedName("text")
    private String text;

    public enum PolicyType {
        GENERAL("regulations"),
        OWNERSHIP("ownership"),
        LEASING("leasing"),
        SAFETY("safety");
        public final String typeName;

        PolicyType(String text) {
            this.typeName = text;
        }
    }

    public CmsPolicyModel(FailureCode failureType)
    {
        super(failureType);
    }

    @Nullable
    public String getText()
    {
        // A failed response yields null even if text was parsed, so callers must handle null.
        return isResponseOk() ? text : null;
    }


    @SerializedName("errors")
    private String errors;
}
