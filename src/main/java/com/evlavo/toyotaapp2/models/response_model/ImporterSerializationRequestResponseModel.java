/*
 * Gson-mapped response carrying an image URL and a PDF URL for a serialization request, plus the
 * shared error fields and failure code from EvlavoResponseModel.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;

public class ImporterSerializationRequestResponseModel extends EvlavoResponseModel
{
    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getImageUrl()
    {
        return imageUrl;
    }

    @SerializedName("PdfUrl")
    private String pdfUrl;

    public String getPdfUrl()
    {
        return pdfUrl;
    }

    public ImporterSerializationRequestResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }
}
