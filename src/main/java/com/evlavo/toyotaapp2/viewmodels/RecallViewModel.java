package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.RecallResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.RecallRepo;

public class RecallViewModel extends AndroidViewModel {
    private LoginRepo loginRepo;
    private RecallRepo recallRepo;
    private AgencyRepo agencyRepo;

    public RecallViewModel(@NonNull Application application) {
        super(application);
        loginRepo = LoginRepo.instance();
        recallRepo = RecallRepo.instance();
        agencyRepo = AgencyRepo.instance();
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        AgencyModel localAgency = AgencyRepo.instance().getLocalAgency();
        // A stored local agency's station id takes precedence; the agencyId argument is used only
        // when none is stored.
        String stationId = localAgency != null ? localAgency.getStationId() : agencyId;
        return agencyRepo.getAgenciesByAgencyId(stationId);
    }

    public LiveData<RecallResponseModel> checkRecall(String chasisNumber) {
        // The chassis number is passed on exactly as given; this method does no checks of its own.
        return recallRepo.checkRecall(chasisNumber);
    }

}
