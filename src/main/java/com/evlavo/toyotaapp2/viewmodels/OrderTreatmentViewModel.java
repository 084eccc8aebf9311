package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.Appointment;
import com.evlavo.toyotaapp2.models.mosakit_response_model.GetFreeSlotsMonthModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.MosakitRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class OrderTreatmentViewModel extends AndroidViewModel {
    private LoginRepo loginRepo;
    private AgencyRepo agencyRepo;
    private MosakitRepo mosakitRepo;
    /**
     * Set true by orderTreatmentWithMosakit before the order LiveData is returned. It stays true,
     * whatever the order's result, until resetOrderInProgress is called.
     */
    private boolean orderInProgress = false;

    public OrderTreatmentViewModel(@NonNull Application application) {
        super(application);
        loginRepo = LoginRepo.instance();
        agencyRepo = AgencyRepo.instance();
        mosakitRepo = MosakitRepo.instance();
    }

    public void resetOrderInProgress() {
        orderInProgress = false;
    }

    public boolean isOrderInProgress() {
        return orderInProgress;
    }

    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return LoginRepo.instance().getAccountData();
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    /**
     * May return null, so callers must check before observing.
     */
    @Nullable
    public LiveData<ArrayList<Appointment>> startCheckingTreatmentForCar(String carNumber,String userPhone, String userName, String defGarageId, String defGarageName) {
        return mosakitRepo.startCheckingTreatmentForCarWithObserve(carNumber,userPhone, userName, defGarageId, defGarageName);
    }

    public LiveData<ArrayList<Appointment>> getStoredAppointment() {
        // Appointments already held by mosakitRepo, as opposed to the fresh check that
        // startCheckingTreatmentForCar begins.
        return mosakitRepo.getStoredAppointment();
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        // Unlike the other view models, no locally stored agency replaces the given id here.
        return agencyRepo.getAgenciesByAgencyId(agencyId);
    }

    public LiveData<AgencyModel> getAgenciesByMosakitId(String mosakitId) {
        return agencyRepo.getAgenciesByMosakitId(mosakitId);
    }

    public Appointment getCurrentTreatment() {
        // Synchronous read of the repository's current treatment, with no LiveData involved.
        return mosakitRepo.getCurrentTreatment();
    }

    public void clearNewTreatment() {
        mosakitRepo.clearNewTreatment();
    }

    public LiveData<GetFreeSlotsMonthModel> getFreeSlots() {
        return mosakitRepo.getFreeSlots();
    }

    public void resetFreeSlots() {
        mosakitRepo.resetFreeSlots();
    }

    /**
     * Year and month are passed as strings. In this class the result can be read only through
     * getFreeSlots.
     */
    public void askMosakitFreeSlots(String garageCode, String year, String month) {
        mosakitRepo.askMosakitFreeSlots(garageCode, year, month);
    }

    public LiveData<Boolean> orderTreatmentWithMosakit(AgencyModel agency) {
        this.orderInProgress = true;
        // The flag is raised before the repository call, so isOrderInProgress is already true
        // while the result is pending.
        return mosakitRepo.orderAppointmentWithMosakit(agency);
    }

    public LiveData<Boolean> cancelTreatment(AgencyModel agency, Appointment appointment) {
        return mosakitRepo.cancelTreatment(agency, appointment);
    }

    public void logTreatmentSent(String stationName, String treatment, boolean hasComment) {
        AnalyticsManager.getInstance().logTreatmentSent(stationName, treatment, hasComment);
    }

    public void logTreatmentAborted(String stepName) {
        AnalyticsManager.getInstance().logTreatmentAborted(stepName);
    }

    public void logTreatmentEnded(String stationName, boolean hasMosakit) {
        AnalyticsManager.getInstance().logTreatmentEnded(stationName, hasMosakit);
    }
}
