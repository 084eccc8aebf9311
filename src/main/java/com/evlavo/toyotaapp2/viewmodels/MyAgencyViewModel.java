/*
 * Holds the agency chosen for the logged-in car and records a navigation to it. getAgencyData
 * works out a station id, preferring a locally stored agency over the id taken from the login
 * data. It then feeds the matching AgencyRepo LiveData into one MediatorLiveData, which also
 * caches each delivered agency in the agency field. insertNewNavigation, getAgency and hasAgency
 * read that cached agency, so they see nothing until an observed getAgencyData call has delivered
 * a value. insertNewNavigation also needs setCarData to have been called first.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.List;

public class MyAgencyViewModel extends AndroidViewModel {
    /**
     * Written only by the mediator's source callback, which runs while agencyData has an active
     * observer; stays null otherwise.
     */
    private AgencyModel agency;
    private final MediatorLiveData<AgencyModel> agencyData = new MediatorLiveData<>();
    private LoginRepo loginRepo;
    /**
     * Set only through setCarData; getAgencyData() reads the repo's current login instead and
     * leaves this field alone.
     */
    private ImporterLoginResponseModel carData = null;

    public MyAgencyViewModel(@NonNull Application application) {
        super(application);
        loginRepo = LoginRepo.instance();
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public void setCarData(ImporterLoginResponseModel carData) {
        this.carData = carData;
    }

    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return LoginRepo.instance().getAccountData();
    }

    public LiveData<ImporterLoginResponseModel> login(String plate) {
        return LoginRepo.instance().login(plate);
    }

    public LiveData<AgencyModel> getAgencyData(String agencyId) {
        LiveData<AgencyModel> agenciesByAgencyId = AgencyRepo.instance().getAgenciesByAgencyId(agencyId);
        // Each call adds the repo LiveData as a source, and every delivered value, null included,
        // replaces the cached agency before being forwarded.
        agencyData.addSource(agenciesByAgencyId, agency -> {
            this.agency = agency;
            agencyData.setValue(this.agency);
        });
        return agencyData;
    }

    public void logActionInCountly(String action, String details) {
        AnalyticsManager.getInstance().logAction(action, details);
    }

    public LiveData<AgencyModel> getAgencyData() {
        ImporterLoginResponseModel carData = LoginRepo.instance().getCurrentLoginData().getValue();
        // With no login yet, returns the mediator without adding a source, so it carries only
        // values from earlier calls.
        if (carData == null)
            return agencyData;

        String localAgencyId = loginRepo.getLocalAgencyId(carData);

        AgencyModel localAgency = AgencyRepo.instance().getLocalAgency();
        // A stored local agency wins: one with station id "A" is used even when the login data
        // maps to "B".
        String stationId = localAgency != null ? localAgency.getStationId() : localAgencyId;
        return getAgencyData(stationId);
    }

    public void insertNewNavigation() {
        // Silently does nothing without car data or a cached agency; the callback ignores both
        // success and failure.
        if (carData == null) {
            return;
        }
        if (agency == null) {
            return;
        }

        Api.instance().insertNewNavigation(carData.getPlate(), agency.getLat(), agency.getLon(), agency.getStationName(), new CmsCallback<CmsResponseModel>() {
            @Override
            public void onResponse(@NonNull CmsResponseModel cmsResponseModel) {

            }

            @Override
            public void onFailure(FailureCode failureCode) {

            }
        });
    }

    public AgencyModel getAgency() {
        return agency;
    }

    public boolean hasAgency() {
        return agency != null;
    }
}
