/*
 * Turns a month's flat list of free slot timestamps into per-day lists of times ready for display.
 * Gson fills freeSlotsList, or setFreeSlotsList replaces it. processFreeSlots must run before
 * getFreeSlots or getAvailableDays, which return null until then. print depends on the same order
 * and lists slots only once the map has been built.
 */
package com.evlavo.toyotaapp2.models.mosakit_response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.models.response_model.FreeSlots;
import com.evlavo.toyotaapp2.network.FailureCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class GetFreeSlotsMonthModel extends MosakitResponseModel {
    @SerializedName("FreeSlots")
    public List<FreeSlots> freeSlotsList;

    /**
     * Maps the date part (before 'T') to that day's times as 'HH:mm', with two blank entries
     * framing each end.
     */
    private HashMap<String, String[]> freeSlots;
    /**
     * Holds the distinct dates that have at least one slot, in HashSet order rather than by date.
     */
    private String[] availableDays;

    public GetFreeSlotsMonthModel(FailureCode failureCode) {
        super(failureCode);
    }

    public void setFreeSlotsList(List<FreeSlots> freeSlotsList) {
        this.freeSlotsList = freeSlotsList;
    }

    public void processFreeSlots(){
        HashSet<String> availableDaysHashSet = new HashSet<>();
        freeSlots = new HashMap<>();
        String datestr = "";
        String timestr = "";
        ArrayList<String> dayList = new ArrayList<>();

        // Groups consecutive entries by date, so the input must be sorted by date. A date that
        // shows up again later overwrites its earlier map entry. An empty list gives an empty map
        // and an empty array.
        for(int i = 0;i<freeSlotsList.size();i++){
            String dateTimeData = freeSlotsList.get(i).getDateTime();
            String[] split;
            split = dateTimeData.split("T");

            // On a new date, the previous day is closed with two trailing blanks and stored, then
            // a fresh list opens with two leading blanks. The first pass stores nothing because
            // dayList starts empty.
            if(!datestr.equals(split[0])){
                if(!dayList.isEmpty()){
                    dayList.add(" ");
                    dayList.add(" ");
                    freeSlots.put(datestr,dayList.toArray(new String[0]));
                }

                datestr = split[0];
                dayList = new ArrayList<>();
                dayList.add(" ");
                dayList.add(" ");
            }
            availableDaysHashSet.add(split[0]);

            // Drops the seconds, so "09:30:00" becomes "09:30". A time with no colon makes
            // substring throw.
            int secondIndex = split[1].lastIndexOf(':');
            timestr = split[1].substring(0, secondIndex);
            dayList.add(timestr);
        }
        // Stores the last day, since the loop never meets a date change for it. Example: slots D
        // T09:00:00 and D T09:30:00 give D -> {" ", " ", "09:00", "09:30", " ", " "}.
        if(!dayList.isEmpty()){
            dayList.add(" ");
            dayList.add(" ");
            freeSlots.put(datestr, dayList.toArray(new String[0]));
        }

        availableDays = availableDaysHashSet.toArray(new String[0]);
    }

    public String[] getAvailableDays() {
        return availableDays;
    }

    public HashMap<String,String[]> getFreeSlots() {
        return freeSlots;
    }

    @Override
    public String print() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Code : ");
        stringBuilder.append(Code);
        stringBuilder.append("\n");
        stringBuilder.append("Description : ");
        stringBuilder.append(Description);
        stringBuilder.append("\n");

        // Tests the processed map but lists the raw freeSlotsList entries.
        if(freeSlots != null)
        {
            stringBuilder.append("Valid slots dates : \n");
            for(FreeSlots freeSlots : freeSlotsList)
            {
                stringBuilder.append(freeSlots.toString());
                stringBuilder.append("\n");
            }
        }
        else{
            stringBuilder.append("no " +" Appointments");
        }

        return stringBuilder.toString();
    }
}
