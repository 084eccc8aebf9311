/*
 * Gson fills dateTime from the JSON key of that name. toString returns the raw text unchanged, or
 * null when the key was missing.
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;

/**
 * One free Mosakit slot, "yyyy-MM-dd'T'HH:mm:ss".
 */
public class FreeSlots {
    @SerializedName("dateTime")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String toString() {
        return dateTime;
    }
}
