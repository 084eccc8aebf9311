/*
 * Vehicle evaluation report response. Gson fills vehicle_evaluation with previous, current and
 * yearly fuel and safety grades, trip and kilometre totals, and event groups, each with a name,
 * caption, grade and count, all kept as strings. A dataOK flag and a date sit beside the parsed
 * data and are set by callers, not read from JSON. getErrorMsg always reports "ok".
 */
package com.evlavo.toyotaapp2.models.response_model;

import com.google.gson.annotations.SerializedName;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.Calendar;
import java.util.List;

public class GetVehicleEvaluationReportResponseModel extends EvlavoResponseModel {
    /**
     * Initialized true, then set false by the constructor, so after construction only setDataOK
     * changes it.
     */
    private boolean dataOK = true;
    @SerializedName("vehicle_evaluation")
    vehicle_evaluationModel vehicle_evaluation;
    /**
     * Not a JSON field; callers attach it with setDate.
     */
    private Calendar date;

    public boolean isDataOK() {
        return dataOK;
    }

    public void setDataOK(boolean dataOK) {
        this.dataOK = dataOK;
    }

    public GetVehicleEvaluationReportResponseModel(FailureCode failureCode) {
        super(failureCode);
        // Logs under the "safety" tag each time this constructor runs.
        Debug.log("safety","GetVehicleEvaluationReportResponseModel FailureCode");
        this.dataOK = false;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public Calendar getDate() {
        return date;
    }

    public vehicle_evaluationModel getVehicle_evaluation() {
        return vehicle_evaluation;
    }

    /**
     * Returns "ok" whatever the content, unlike the sibling responses that return their Result
     * text.
     */
    @Override
    public String getErrorMsg() {
        return "ok";
    }

    /**
     * Inner classes that mirror the JSON. Grades and totals stay strings, so callers parse them.
     */
    public class vehicle_evaluationModel {
        @SerializedName("eventGroups")
        eventGroupsModel eventGroups;
        @SerializedName("prevFuelGrade")
        String prevFuelGrade;
        @SerializedName("currFuelGrade")
        String currFuelGrade;
        @SerializedName("prevSafetyGrade")
        String prevSafetyGrade;
        @SerializedName("currSafetyGrade")
        String currSafetyGrade;
        @SerializedName("yearSafetyGrade")
        String yearSafetyGrade;
        @SerializedName("total_trips")
        String total_trips;
        @SerializedName("total_km")
        String total_km;

        public eventGroupsModel getEventGroupsModel() {
            return eventGroups;
        }

        public String getPrevFuelGrade() {
            return prevFuelGrade;
        }

        public String getCurrFuelGrade() {
            return currFuelGrade;
        }

        public String getPrevSafetyGrade() {
            return prevSafetyGrade;
        }

        public String getCurrSafetyGrade() {
            return currSafetyGrade;
        }

        public String getYearSafetyGrade() {
            return yearSafetyGrade;
        }

        public String getTotal_trips() {
            return total_trips;
        }

        public String getTotal_km() {
            return total_km;
        }
    }

    /**
     * Wraps the list found under "Vehicle_EvaluationReport_EventGroups". The field is
     * package-private and has no getter.
     */
    public class eventGroupsModel {
        @SerializedName("Vehicle_EvaluationReport_EventGroups")
        List<Vehicle_EvaluationReport_EventGroups> driver_evaluation;
    }

    /**
     * One event group, with name, caption, grade and count all as strings.
     */
    public class Vehicle_EvaluationReport_EventGroups {
        @SerializedName("event_name")
        String event_name;
        @SerializedName("event_caption")
        String event_caption;
        @SerializedName("event_grade")
        String event_grade;
        @SerializedName("event_count")
        String event_count;


    }
}
