/*
 * Lets Room store a WorkingHoursModel in a single text column by converting it to and from JSON
 * with Gson. Null passes through unchanged in both directions, so an absent value is stored and
 * read back as null.
 */
package com.evlavo.toyotaapp2.database.dao;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.evlavo.toyotaapp2.models.WorkingHoursModel;

public class AgencyConverter {

    /**
     * Reads a stored column value back into a model.
     */
    @TypeConverter
    public static WorkingHoursModel fromStrong(String value) {
        return value == null ? null : fromJson(value);
    }

    @TypeConverter
    public static String JsonToWorkingHours(WorkingHoursModel workingHoursModel) {
        return workingHoursModel == null ? null : toJson(workingHoursModel);
    }

    /**
     * A new Gson instance is built on each call.
     */
    public static String toJson(WorkingHoursModel workingHoursModel) {
        return new Gson().toJson(workingHoursModel);
    }

    public static WorkingHoursModel fromJson(String json) {
        return new Gson().fromJson(json, WorkingHoursModel.class);
    }
}
