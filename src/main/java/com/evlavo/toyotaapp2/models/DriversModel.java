/*
 * Gson model of a driver whose fields are named after the JSON keys. Only the first name, last
 * name, driver id and phone have setters; the other fields come only from parsing. Two binding
 * adapters show the name and the phone, and getDriverFullName builds a name for use in code.
 */
package com.evlavo.toyotaapp2.models;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.utils.Debug;

public class DriversModel
{
    @SerializedName("FirstName")
    String FirstName;
    @SerializedName("LastName")
    String LastName;
    @SerializedName("BirthDate")
    String BirthDate;
    @SerializedName("SSN")
    String SSN;
    @SerializedName("DriverId")
    String DriverId;
    @SerializedName("City")
    String City;
    @SerializedName("POB")
    String POB;
    @SerializedName("Activated")
    String Activated;
    @SerializedName("HouseNumber")
    String HouseNumber;
    @SerializedName("Cellular")
    String Cellular;
    @SerializedName("ZipCode")
    String ZipCode;
    @SerializedName("Street")
    String Street;
    @SerializedName("WeddingDate")
    String WeddingDate;
    @SerializedName("ApartmentNumber")
    String ApartmentNumber;

    /**
     * Logs only the first name and the phone, under the driver_bug tag.
     */
    public void print()
    {
        Debug.log("driver_bug","FirstName = "+FirstName + " phone = " +Cellular);
    }

    public void setFirstName(String firstName)
    {
        FirstName = firstName;
    }

    public void setLastName(String lastName)
    {
        LastName = lastName;
    }

    public void setDriverId(String driverId)
    {
        DriverId = driverId;
    }

    public void setCellular(String cellular)
    {
        Cellular = cellular;
    }

    /**
     * The space and the last name are added only when the last name is non-empty. For example,
     * last name "" yields just the first name.
     */
    public String getDriverFullName()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(FirstName);
        if (LastName != null && LastName.length() > 0)
        {
            stringBuilder.append(" ");
            stringBuilder.append(LastName);
        }

        return stringBuilder.toString();
    }

    /**
     * Package-private; the driverFullName adapter reads it.
     */
    String getFirstName()
    {
        return FirstName;
    }

    String getLastName()
    {
        return LastName;
    }

    public String getCellular()
    {
        return Cellular;
    }

    public String getDriverId()
    {
        return DriverId;
    }

    public String getCity()
    {
        return City;
    }

    public String getStreet()
    {
        return Street;
    }

    public String getHouseNumber()
    {
        return HouseNumber;
    }

    /**
     * Joins first and last name with a space but without getDriverFullName's empty-last-name
     * check, so an empty last name leaves a trailing space. A null model leaves the view
     * unchanged.
     */
    @BindingAdapter("driverFullName")
    public static void getCarModelAndYear(TextView textView, DriversModel carsModel)
    {
        if (carsModel != null)
        {

            textView.setText(carsModel.getFirstName() + " " + carsModel.getLastName());
        }
    }

    /**
     * Shows Cellular as it is; a null model leaves the view unchanged.
     */
    @BindingAdapter("driverPhoneNumber")
    public static void getDriverPhone(TextView textView, DriversModel carsModel)
    {
        if (carsModel != null)
        {

            textView.setText(carsModel.getCellular());
        }
    }
}
