/*
 * Supports editing the user profile: setLocalData takes a detached copy of the login data,
 * updateLocalData writes edited fields onto that copy, and updateUserData sends the edits to the
 * server through UpdateUserRepo. The copy is this class's only state, so setLocalData must run
 * before updateLocalData, and getLocalData returns null until then. Agency lookups go through
 * AgencyRepo, and the initial profile snapshot is held by AnalyticsManager, not here.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.UpdateUserRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.List;

public class UpdateUserDataViewModel extends AndroidViewModel {

    private LoginRepo loginRepo = LoginRepo.instance();
    private AgencyRepo  agencyRepo = AgencyRepo.instance();
    private UpdateUserRepo updateUserRepo = UpdateUserRepo.instance();

    /**
     * Null until setLocalData runs; updateLocalData dereferences it without a check and throws
     * NullPointerException if called first.
     */
    private ImporterLoginResponseModel localCarData = null;

    public UpdateUserDataViewModel(@NonNull Application application) {
        super(application);
    }

    public String getAgencyId(ImporterLoginResponseModel responseModel){
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public ImporterLoginResponseModel getLocalData() {
        return localCarData;
    }

    public void setInitLoginData (ImporterLoginResponseModel responseModel){
        AnalyticsManager.getInstance().setInitLoginData(responseModel);
    }

    public ImporterLoginResponseModel getProfileInitData (){
        return AnalyticsManager.getInstance().getProfileInitData();
    }

    /**
     * Serialising to JSON and back with Gson builds new objects, so later edits do not touch the
     * caller's model; fields Gson skips, such as transient ones, are not carried over.
     */
    public void setLocalData(ImporterLoginResponseModel responseModel){
        String json = new Gson().toJson(responseModel);
        localCarData = new Gson().fromJson(json, ImporterLoginResponseModel.class);
    }
    public void updateLocalData(ProfileDataUpdate data, boolean onlyLogIn){
        localCarData.setUserFirstName(data.getFirstName());
        localCarData.setUserLastName(data.getLastName());
        localCarData.setUserCity(data.getCity());
        localCarData.setUserStreet(data.getStreet());
        localCarData.setUserBuildingNumber(data.getHouseNumber());
        localCarData.setUserEmail(data.getEmail());
        // Only "1", in any case, sets owner history true; "0", any other text or null gives false.
        localCarData.setCarOwnerHistory("1".equalsIgnoreCase(data.getOwenerHistory()));
        localCarData.setAgencyId(data.getAgencyId());
        localCarData.setInsuranceEndDate(data.getINS_EndDate());
        localCarData.setInsuranceRenewalDate(data.getINS_Renewel());
        // Without onlyLogIn the edits stay in this view model's copy; with it the copy is also
        // published through LoginRepo.setCurrentLoginData.
        if(onlyLogIn)
            loginRepo.setCurrentLoginData(localCarData, true);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData(){
        return loginRepo.getCurrentLoginData();
    }
    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId){
        // A locally stored agency wins: its station id replaces agencyId, which is used only when
        // AgencyRepo has no local agency.
        AgencyModel agencyModel = AgencyRepo.instance().getLocalAgency();
        String id;
        if(agencyModel == null)
            id = agencyId;
        else
            id = agencyModel.getStationId();
        return agencyRepo.getAgenciesByAgencyId(id);
    }
    public LiveData<ImporterLoginResponseModel> login(String plate){
        return loginRepo.login(plate);
    }

    public LiveData<Boolean> updateUserData (ProfileDataUpdate data){
        return updateUserRepo.sendUserDataToServer(data);
    }
    public void logFieldsUserUpdated(ProfileDataUpdate profileDataUpdate) {
        AnalyticsManager.getInstance().logProfileFieldsChanges(profileDataUpdate);
    }
    public LiveData<List<AgencyModel>> getAgencies(){
        return agencyRepo.getAgencies();
    }
}
