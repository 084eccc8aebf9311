/*
 * Drives the vehicle history screen by forwarding to VehicleHistoryRepo and LoginRepo.
 * sendHistoryRequest fetches a plate's history, and a result from it can be passed with the user's
 * email to sendHistory, whose LiveData reports a Boolean outcome.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.response_model.GetToyotaVehicleHistoryResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.VehicleHistoryRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class VehicleHistoryViewModel extends AndroidViewModel {

    private VehicleHistoryRepo vehicleHistoryRepo = VehicleHistoryRepo.instance();
    private LoginRepo loginRepo = LoginRepo.instance();

    public VehicleHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public LiveData<GetToyotaVehicleHistoryResponseModel> sendHistoryRequest(String plate) {
        return vehicleHistoryRepo.sendHistoryRequest(plate);
    }

    public LiveData<Boolean> sendHistory(GetToyotaVehicleHistoryResponseModel.GetVehicleHistoryResultModel historyData, String userEmail) {
        return vehicleHistoryRepo.sendHistory(historyData, userEmail);
    }


    /**
     * Forwards to AnalyticsManager.logAction, passing withResult as its second argument, the same
     * call ToyotaServiceViewModel makes.
     */
    public void logActionInCountly(String action, String withResult) {
        AnalyticsManager.getInstance().logAction(action, withResult);
    }
}
