/*
 * Wraps the list of stored appointments found under "data" on top of the CmsResponseModel status
 * fields. print renders the status and then each entry through that entry's own print.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.ArrayList;

public class CmsAppointmentModel extends CmsResponseModel {
    @SerializedName("data")
    ArrayList<CmsAppointmentDataModel> data;

    public CmsAppointmentModel(FailureCode failureCode) {
        super(failureCode);
    }

    public ArrayList<CmsAppointmentDataModel> getData() {
        return data;
    }

    public String print(){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("status = ");
        stringBuilder.append(getStatus());
        stringBuilder.append("\n");
        stringBuilder.append("data:\n");

        // A missing list and an empty list read the same, so 'empty' is printed after the data
        // header.
        if(data == null || data.isEmpty())
            stringBuilder.append("empty");
        else{
            // Each entry gets a 'dataItem:' prefix and a trailing newline, which adds a blank line
            // because the entry's print already ends in one.
            for(CmsAppointmentDataModel dataItem : data){
                stringBuilder.append("dataItem:");
                stringBuilder.append(dataItem.print());
                stringBuilder.append("\n");
            }
        }

        return stringBuilder.toString();
    }


}
