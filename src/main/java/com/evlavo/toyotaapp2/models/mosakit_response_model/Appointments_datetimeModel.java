/*
 * Holds one appointment time string that Gson reads from JSON and turns it into a Calendar, while
 * toString returns the raw string so lists of these print directly.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Appointments_datetimeModel {
    @SerializedName("dateTime")
    private String dateTime;

    public String toString() {
        return dateTime;
    }

    public Calendar toCalender()
    {
        if(dateTime == null)
            return null;

        // Without a 'T' the date and time cannot be told apart, so null is returned instead of
        // parsing.
        if(!dateTime.contains("T"))
            return null;
        
        // Expects yyyy-MM-ddTHH:mm:ss; a time lacking seconds throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
        String[] dateTime_split = dateTime.split("T");
        String[] Date = dateTime_split[0].split("-");
        String[] Time = dateTime_split[1].split(":");
        int Date_year = Integer.parseInt(Date[0]);
        int Date_month= Integer.parseInt(Date[1]);
        int Date_day = Integer.parseInt(Date[2]);
        int Time_hour = Integer.parseInt(Time[0]);
        int Time_min = Integer.parseInt(Time[1]);
        int Time_sec = Integer.parseInt(Time[2]);
        // Starts from the current moment in the default time zone, so fields not set below, such
        // as milliseconds, keep their current values.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Date_year);
        // Calendar months count from zero, so a parsed month of 3 is stored as 2.
        c.set(Calendar.MONTH,Date_month -1 );
        c.set(Calendar.DAY_OF_MONTH,Date_day);
        c.set(Calendar.HOUR_OF_DAY,Time_hour);
        c.set(Calendar.MINUTE,Time_min);
        c.set(Calendar.SECOND,Time_sec);
        return c;
    }
}
