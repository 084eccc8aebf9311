/*
 * Gson model of one car book entry. The bookName binding adapter shows its description in a
 * TextView, and getToken is the only getter.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;

public class CarBook
{
    @SerializedName("description")
    private String description;

    @SerializedName("token")
    private String token;

    @SerializedName("MD5")
    private String MD5;

    @SerializedName("stPdfName")
    private String stPdfName;

    /**
     * A null carBook leaves the TextView unchanged.
     */
    @BindingAdapter("bookName")
    public static void getBookName(TextView tv, CarBook carBook)
    {
        if (carBook != null)
        {
            tv.setText(carBook.description);
        }
    }

    public String getToken()
    {
        return token;
    }
}
