/*
 * Gson-mapped recall check for a plate and chassis, where each recall item is a small object whose
 * text sits under the "$" key. The result field stands in for the error message, recallData's
 * presence decides whether a recall is needed, and helpers join the item texts or list them.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.ArrayList;
import java.util.List;

public class RecallResponseModel extends EvlavoResponseModel
{
    @SerializedName("result")
    private String result;

    /**
     * Reports the result field rather than the ReturnError or ErrorStr keys.
     */
    @Override
    public String getErrorMsg()
    {
        return result;
    }

    @SerializedName("plate")
    private String plate;

    @SerializedName("chassis")
    private Object chassis;

    @SerializedName("recallData")
    private List<ItemDataModel> recallData;

    /**
     * True whenever the recallData key was present, even if its list is empty.
     */
    public boolean isRecallNedded()
    {
        return recallData != null;
    }

    /**
     * Expects recallData to be present, so check isRecallNedded first. Items are joined with bare
     * commas: items A and B give "A,B".
     */
    public String getRecallCause()
    {
        StringBuilder result = new StringBuilder();

        for (ItemDataModel data : recallData)
        {
            if(result.length() > 0)
                result.append(",");

            result.append(data.getItem());
        }

        return result.toString();
    }

    /**
     * Returns null when recallData is absent, otherwise a new list of item texts in their original
     * order.
     */
    public List<String> getRecallItems()
    {
        if(recallData == null)
            return null;

        List<String> result = new ArrayList<>();

        for (ItemDataModel data : recallData)
            result.add(data.getItem());

        return result;
    }

    public RecallResponseModel(FailureCode failureCode)
    {
        super(failureCode);
    }

    public void print()
    {
        Debug.log("RECALL_CHECK", "result = " + result);
        Debug.log("RECALL_CHECK", "plate = " + plate);
        Debug.log("RECALL_CHECK", "chassis = " + chassis);

        if (recallData != null)
        {
            Debug.log("RECALL_CHECK", "recallDataItem = " + recallData);

            for (ItemDataModel data : recallData)
                Debug.log("RECALL_CHECK", "ItemDataModel = " + data.getItem());
        }
    }

    /**
     * The "$" key holds the text of one recall item.
     */
    public class ItemDataModel
    {
        @SerializedName("$")
        private String item;

        public String getItem()
        {
            return item;
        }
    }
}
