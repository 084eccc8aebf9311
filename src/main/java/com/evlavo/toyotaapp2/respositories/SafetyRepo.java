/*
 * Loads monthly safety evaluation reports for a user's plate, starting with the month of a given
 * date and stepping back one month at a time, and publishes the growing list through one LiveData.
 * initData stores the credentials and plate and starts the chain. askSafetyFor requests one month,
 * and each answer or failure adds an entry and calls handleGoingBackOneMonth, which moves the
 * calendar back and asks for the next month up to the limit. The list, the finish flag and the
 * credentials are shared fields. Each request remembers the list it started with, so answers from
 * a replaced chain are dropped.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.models.response_model.GetVehicleEvaluationReportResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;
import com.evlavo.toyotaapp2.utils.Converter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This class is collecting the data between the view models and the internal server via the Api class
 */
public class SafetyRepo
{
    /**
     * Months-back index of the first request; a request with this index also starts a fresh list.
     */
    private static final int CURR_SAFETY_DATA = 0;
    /**
     * The chain asks for indexes 0 to 3, four months in all; from a March date it asks for March,
     * February, January and December.
     */
    private static final int MAX_MONTH_BACK_ALLOWED = 3;


    /**
     * Set to true only after the fourth month answers, and reset to false when a new chain starts.
     */
    private boolean dataLoadFinish;
    private String plate = null;
    private String userName = null;
    private String password = null;
    private ArrayList<GetVehicleEvaluationReportResponseModel> safetyScoreList;
    private MutableLiveData<ArrayList<GetVehicleEvaluationReportResponseModel>> safetyScoreLiveData;
    private static final SafetyRepo ourInstance = new SafetyRepo();

    private SafetyRepo()
    {
        safetyScoreLiveData = new MutableLiveData<>();
    }

    public static SafetyRepo instance()
    {
        return ourInstance;
    }

    private void handleGoingBackOneMonth(Calendar calendar, int amountOfMonthsBack)
    {
        // The calendar is the answered request's startOfMonth, the first of its month, so stepping
        // back cannot be clamped by month length.
        calendar.add(Calendar.MONTH, -1);
        if (amountOfMonthsBack < MAX_MONTH_BACK_ALLOWED)
            askSafetyFor(calendar, ++amountOfMonthsBack);
        else
            dataLoadFinish = true;
        // Posted after every month, so observers see the list grow from one entry to four. The
        // same list instance is posted each time, and on the last post dataLoadFinish is already
        // true.
        safetyScoreLiveData.postValue(safetyScoreList);
    }

    public boolean isDataLoadFinish()
    {
        return dataLoadFinish;
    }

    public LiveData<ArrayList<GetVehicleEvaluationReportResponseModel>> getSafetyData()
    {
        return safetyScoreLiveData;
    }

    public void initData(String userName, String password, String plate, Calendar calendar)
    {

        // Skip reloading only when the same user, password and plate were already requested
        if (this.userName != null && this.userName.equals(userName)
                && this.password != null && this.password.equals(password)
                && this.plate != null && this.plate.equals(plate))
            return;

        // Stored before the request because askSafetyFor reads the credentials and plate from
        // these fields for every month in the chain.
        this.userName = userName;
        this.password = password;
        this.plate = plate;
        askSafetyFor(calendar, CURR_SAFETY_DATA);
    }

    private LiveData<ArrayList<GetVehicleEvaluationReportResponseModel>> askSafetyFor(Calendar calendar, int amountOfMonthsBack)
    {

        Calendar startOfMonth = Converter.getFirstOfMonthFromDate(calendar);
        Calendar lastOfMonth = Converter.getLastOfMonthFromDate(calendar);
        // For the current month the range ends now rather than on the month's last day. The new
        // list replaces the old one, which makes any chain still running stale.
        if (amountOfMonthsBack == CURR_SAFETY_DATA)
        {
            safetyScoreList = new ArrayList<>();
            dataLoadFinish = false;
            lastOfMonth = Calendar.getInstance();

        }
        // Captures the list this request belongs to. The callbacks compare it by reference with
        // the field and return early if a newer chain has replaced it.
        final ArrayList<GetVehicleEvaluationReportResponseModel> requestList = safetyScoreList;


        Api.instance().getSafety(userName, password, plate, startOfMonth, lastOfMonth, new EvlavoCallback<GetVehicleEvaluationReportResponseModel>()
        {


            @Override
            public void onResponse(@NonNull GetVehicleEvaluationReportResponseModel safetyScoreModel)
            {
                if (requestList != safetyScoreList)
                    return;
                safetyScoreModel.setDataOK(true);
                safetyScoreList.add(safetyScoreModel);
                // The entry's date is a copy of the month's first day, taken before
                // handleGoingBackOneMonth moves startOfMonth back a month.
                Calendar cs = Calendar.getInstance();
                cs.setTime(startOfMonth.getTime());
                safetyScoreModel.setDate(cs);
                handleGoingBackOneMonth(startOfMonth, amountOfMonthsBack);
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                if (requestList != safetyScoreList)
                    return;
                // A failed month still adds an entry, marked not OK, so the chain goes on and the
                // list keeps one entry per month.
                GetVehicleEvaluationReportResponseModel safetyScoreModel = new GetVehicleEvaluationReportResponseModel(failureCode);
                safetyScoreModel.setDataOK(false);
                Calendar cs = Calendar.getInstance();
                cs.setTime(startOfMonth.getTime());
                safetyScoreModel.setDate(cs);
                safetyScoreList.add(safetyScoreModel);
                handleGoingBackOneMonth(startOfMonth, amountOfMonthsBack);
            }
        });


        // initData ignores this return value; results are read through getSafetyData.
        return safetyScoreLiveData;
    }
}
