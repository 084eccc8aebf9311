/*
 * Represents a vehicle record mapped from JSON by Gson through the SerializedName keys, extending
 * EvlavoResponseModel so it can also be built around a failure code. Most getters return the raw
 * field, but several normalize it. Coordinates of null, empty or "0" become null, and
 * getCurrentPoint builds a LatLng only when both coordinates remain. Mileage is reduced to an
 * integer string, the delivery date is parsed in one of two patterns and shown as a month-name
 * form or a year, and the plate is split with dashes according to its length.
 */
package com.evlavo.toyotaapp2.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.Converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class VehicleModel extends EvlavoResponseModel {


    /**
     * Returns "" instead of null or empty text, so callers can display it directly.
     */
    public String getAddress() {
        if (address == null || address.length() == 0)
            return "";
        return address;
    }

    public String getCity() {
        return city;
    }

    @SerializedName("Address")
    private String address;


    @SerializedName("City")
    private String city;

    /**
     * "0" is treated the same as missing, so a zero coordinate from the server reads as no
     * location.
     */
    public String getLat() {
        if (lat == null)
            return null;
        if ("0".equals(lat) || lat.length() == 0)
            return null;
        return lat;
    }

    @SerializedName("Lat")
    private String lat;

    public String getLon() {
        if (lon == null)
            return null;
        if ("0".equals(lon) || lon.length() == 0)
            return null;
        return lon;
    }

    @SerializedName("Lon")
    private String lon;

    public String getUserType() {
        return userType;
    }

    @SerializedName("UserType")
    private String userType;

    public String getOwnerHistory() {
        return OwnerHistory;
    }

    public void setOwnerHistory(String ownerHistory) {
        OwnerHistory = ownerHistory;
    }

    @SerializedName("OwnerHistory")
    private String OwnerHistory;

    @SerializedName("InsuranceRenewalDate")
    private String insuranceRenewalDate;

    public void setInsuranceRenewalDate(String insuranceRenewalDate) {
        this.insuranceRenewalDate = insuranceRenewalDate;
    }

    public String getInsuranceRenewalDate() {
        return insuranceRenewalDate;
    }

    public String getModelId() {
        return modelId;
    }

    @SerializedName("ModelId")
    private String modelId;

    public String getYearMake() {
        return yearMake;
    }

    @SerializedName("YearMake")
    private String yearMake;

    /**
     * Tries an integer parse first, then a double parse truncated toward zero, e.g. "123.7" gives
     * "123". Null or non-numeric text gives "0". A double beyond the int range is clamped by the
     * cast to Integer.MAX_VALUE or MIN_VALUE.
     */
    public String getMileage() {
        int val = 0;
        if (mileage != null) {
            try {
                val = Integer.valueOf(mileage);
            }
            catch (NumberFormatException ex) {
                try {
                    val = (int) Double.valueOf(mileage).doubleValue();
                } catch (NumberFormatException ex2) {
                    // not a number, keep 0
                }
            }
        }
        return String.valueOf(val);

    }

    @SerializedName("Mileage")
    private String mileage;

    /**
     * Returns null on a ParseException, after printing its stack trace, so callers can try another
     * pattern. The Calendar uses the device's default time zone.
     */
    private Calendar parseByFormat(String format, String text) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            Date date = formatter.parse(text);
            Calendar dateCalender = Calendar.getInstance();
            if (date != null) {
                dateCalender.setTime(date);
            } else {
                return null;
            }
            return dateCalender;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDeleviryDateShort() {
        return parseDeliveryDate(deliveryDate,false);
    }
    public String getDeliveryDate() {
        return parseDeliveryDate(deliveryDate,true);
    }

    /**
     * Tries "MM/dd/yyyy HH:mm:ss" first, then "yyyy-MM-dd". A date-only MM/dd/yyyy string matches
     * neither, and null or unmatched text returns "". With fullDate false, only the four-digit
     * year is returned.
     */
    private String parseDeliveryDate(String deliveryDate, boolean fullDate) {
        if (deliveryDate == null)
            return "";
        Calendar dateCalender = parseByFormat("MM/dd/yyyy HH:mm:ss", deliveryDate);
        if (dateCalender == null) {
            dateCalender = parseByFormat("yyyy-MM-dd",deliveryDate);
            if (dateCalender == null) {
                return "";
            }
        }
        if (fullDate)
            return Converter.getMonthNameFromMonth(dateCalender, true);
        else
            return String.valueOf(dateCalender.get(Calendar.YEAR));
    }

    @SerializedName("DeliveryDate")
    private String deliveryDate;

    public String getFrontPressure() {
        return frontPressure;
    }

    @SerializedName("FrontPressure")
    private String frontPressure;

    public String getRearPressure() {
        return rearPressure;
    }
    @SerializedName("DataUserInsuranceDate")
    private String dataUserInsuranceDate;

    @SerializedName("RearPressure")
    private String rearPressure;

    public String getFuelType() {
        return fuelType;
    }

    @SerializedName("FuelType")
    private String fuelType;

    public String getCarCare() {
        return carCare;
    }

    @SerializedName("CarCare")
    private String carCare;

    public String getModelName() {
        return modelName;
    }

    @SerializedName("ModelName")
    private String modelName;

    public String getFullModelName() {
        return fullModelName;
    }

    @SerializedName("FullModelName")
    private String fullModelName;

    /**
     * Double.valueOf throws NumberFormatException for coordinate text that is not numeric, since
     * getLat and getLon filter out only null, empty and "0".
     */
    public LatLng getCurrentPoint() {
        String lat = getLat();
        String lon = getLon();
        if (lat != null && lon != null)
            return new LatLng(Double.valueOf(lat).doubleValue(), Double.valueOf(lon).doubleValue());
        else
            return null;
    }

    public VehicleModel(FailureCode _failureCode) {
        super(_failureCode);
    }

    /**
     * The serialized name must match the JSON key exactly as spelled, or the plate stays null.
     */
    @SerializedName("LiscencePlate")
    private String plate;

    public String getPlate() {
        return plate == null ? "" : plate;
    }

    /**
     * A 7-character plate splits 2-3-2, e.g. "1234567" becomes "12-345-67". An 8-character plate
     * splits 3-2-3, e.g. "12345678" becomes "123-45-678". Any other length is returned unchanged.
     */
    public String getPlateFormatted() {
        if (plate == null)
            return "";
        if (plate.length() == 7)
            return plate.substring(0, 2) + "-" + plate.substring(2, 5) + "-" + plate.substring(5);
        else if (plate.length() == 8)
            return plate.substring(0, 3) + "-" + plate.substring(3, 5) + "-" + plate.substring(5);
        else
            return plate;
    }

    public String getPlatformId() {
        return platformId;
    }

    @SerializedName("PlatformId")
    private String platformId;

    public String getInsCompanySSN() {
        return insCompanySSN;
    }

    @SerializedName("INS_CompanySSN")
    private String insCompanySSN;

    public String getInsAgencySSN() {
        return insAgencySSN;
    }

    @SerializedName("INS_AgencySSN")
    private String insAgencySSN;

    public String getInsPolicy() {
        return insPolicy;
    }

    @SerializedName("INS_Policy")
    private String insPolicy;

    public String getInsStartDate() {
        return insStartDate == null ? "" : insStartDate;
    }

    @SerializedName("INS_StartDate")
    private String insStartDate;

    public String getInsEndDate() {
        return insEndDate;
    }

    public void setInsEndDate(String insEndDate) {
        this.insEndDate = insEndDate;
    }

    @SerializedName("INS_EndDate")
    private String insEndDate;

    public String getInsAgentSSN() {
        return insAgentSSN;
    }

    @SerializedName("INS_AgentSSN")
    private String insAgentSSN;

    @SerializedName("Speed")
    private String speed;

    @SerializedName("Head")
    private String head;

}
