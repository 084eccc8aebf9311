/*
 * Maps a title and an hours text from JSON; toString renders them as one newline-terminated line,
 * title first.
 */
package com.evlavo.toyotaapp2.models;

import com.google.gson.annotations.SerializedName;

public class WorkingHoursModel {
    
    @SerializedName("Hours")
    private String Hours;
    
    @SerializedName("Title")
    private String Title;

    @Override
    public String toString() {
        return String.format("%s %s\n", Title, Hours);
    }
}
