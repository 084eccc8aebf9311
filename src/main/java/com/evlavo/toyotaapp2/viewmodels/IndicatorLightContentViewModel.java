/*
 * Supplies an indicator-light detail screen with login data, the agency to contact, and analytics
 * logging for views and calls of a light. LoginRepo derives the agency id from the login data, and
 * AgencyRepo resolves that id to an agency. A locally stored agency takes precedence over the id.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class IndicatorLightContentViewModel extends AndroidViewModel {
    private AgencyRepo agencyRepo = AgencyRepo.instance();
    private LoginRepo loginRepo = LoginRepo.instance();

    public IndicatorLightContentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    /**
     * The passed id is used only when AgencyRepo has no local agency. Otherwise the local agency's
     * station id replaces it, so the argument is ignored.
     */
    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        AgencyModel agency = AgencyRepo.instance().getLocalAgency();
        if (agency != null) {
            agencyId = agency.getStationId();
        }
        return agencyRepo.getAgenciesByAgencyId(agencyId);
    }

    public void logViewLightBulb(String lightBulbName) {
        AnalyticsManager.getInstance().logLightBulbUsage(lightBulbName);
    }

    public void logCallLightBulb(String lightBulbName, String phone) {
        AnalyticsManager.getInstance().logLightBulbCall(lightBulbName, phone);
    }

    public String getAgencyId(ImporterLoginResponseModel currentLoginData) {
        return loginRepo.getLocalAgencyId(currentLoginData);
    }
}
