/*
 * Gson model of an auto-complete reply that carries a "Cities" or a "Streets" list. getItems
 * flattens whichever is present into plain strings, trimming each element's text through convert.
 */
package com.evlavo.toyotaapp2.models;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.ArrayList;

public class AutoCompleteResponse extends EvlavoResponseModel {

    @SerializedName("Cities")
    private ArrayList<Object> cities;

    @SerializedName("Streets")
    private ArrayList<Object> streets;


    public AutoCompleteResponse(FailureCode failureType) {
        super(failureType);
    }

    /**
     * @return city names, or street names if no cities were returned
     */
    @NonNull
    public ArrayList<String> getItems() {
        ArrayList<String> result = new ArrayList<>();

        if (cities != null) {
            for (Object item : cities) {
                result.add(convert(item.toString()));
            }
        }
        else if (streets != null) {
            for (Object item : streets) {
                result.add(convert(item.toString()));
            }
        }
        else Debug.log(Log.ERROR,"No Auto Complete items found");

        return result;
    }


    /**
     * Drops the first three characters and the last one, so "abcdefg" becomes "def". Text shorter
     * than four characters makes substring throw.
     */
    private String convert(String unfoldedString) {
        return unfoldedString.substring(3, unfoldedString.length() - 1);
    }

}
