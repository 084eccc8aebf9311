/*
 * Puts the main screen's data and actions behind one ViewModel. This covers login and account
 * management, agencies, policies and consent, safety data, the unread message count, push
 * registration, MosakitRepo requests, car books and analytics. Nearly every method hands off to a
 * repository singleton and returns its result unchanged, or starts a repo call and returns
 * nothing. Creating the ViewModel starts loading indicator lights for the current plate, if there
 * is one.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.customs.PolicyResponseData;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.GetVehicleEvaluationReportResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.CarBookRepo;
import com.evlavo.toyotaapp2.respositories.IndicatorLightsRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.MessagesRepo;
import com.evlavo.toyotaapp2.respositories.MosakitRepo;
import com.evlavo.toyotaapp2.respositories.PolicyRepo;
import com.evlavo.toyotaapp2.respositories.PushRepo;
import com.evlavo.toyotaapp2.respositories.SafetyRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentViewModel extends AndroidViewModel {
    private LoginRepo loginRepo = LoginRepo.instance();
    private AgencyRepo agencyRepo = AgencyRepo.instance();
    private MosakitRepo mosakitRepo = MosakitRepo.instance();
    private CarBookRepo carBookRepo = CarBookRepo.instance();
    private SafetyRepo safetyRepo = SafetyRepo.instance();
    private PushRepo pushRepo = PushRepo.instance();
    private PolicyRepo policyRepo = PolicyRepo.instance();

    public MainFragmentViewModel(@NonNull Application application) {
        super(application);
        // The LiveData that loadIndicatorLights returns is not kept; the call only starts the
        // load. With no current plate, nothing is loaded.
        String plate = loginRepo.getCurrentPlate();
        if (plate != null) {
            IndicatorLightsRepo.instance().loadIndicatorLights(plate);
        }
    }

    public void registerDevice(String pushToken, String userPlate) {
        // Registers the push token against the given plate. Nothing is returned, so the outcome is
        // not visible here.
        pushRepo.signDeviceToServer(pushToken, userPlate);
    }

    public LiveData<ArrayList<GetVehicleEvaluationReportResponseModel>> getSafetyData() {
        return safetyRepo.getSafetyData();
    }

    public String getAgencyId(ImporterLoginResponseModel importerLoginResponseModel) {
        return loginRepo.getLocalAgencyId(importerLoginResponseModel);
    }

    public MutableLiveData<Boolean> removeAllAccounts() {
        return loginRepo.removeAllAccounts();
    }

    public LiveData<ImporterLoginResponseModel> login(String carLicence) {
        // Takes the plate from the caller, unlike the login screens, which use the repo's pending
        // plate.
        return LoginRepo.instance().login(carLicence);
    }

    public LiveData<List<AccountModel>> deleteAccount(String plate) {
        return loginRepo.deleteAccount(plate);
    }

    public LiveData<CmsResponseModel> checkForLatestPolicy(CmsPolicyModel.PolicyType policyType) {
        return policyRepo.checkForLatestPolicy(policyType);
    }

    /**
     * Returns a plain int at once, while checkForLatestPolicy answers through LiveData.
     */
    public int getLocalPolicyVer(CmsPolicyModel.PolicyType policyType) {
        return policyRepo.getLocalPolicyVer(policyType);
    }

    public LiveData<PolicyResponseData> getPolicy(CmsPolicyModel.PolicyType policyType) {
        return policyRepo.getPolicyWithoutSavingData(policyType);
    }

    public LiveData<CmsResponseModel> sendPolicyAgree(CmsPolicyModel.PolicyType policyType, String plate, String contactPhone) {
        return policyRepo.sendPolicyAgree(policyType, plate, contactPhone);
    }

    public LiveData<Boolean> sendTermsWereAcceptedToEvlavo(String platformId, String deviceId, String version) {
        return policyRepo.sendTermsWereAcceptedToEvlavo(platformId, deviceId, version);
    }

    public LiveData<ImporterLoginResponseModel> updateLocation(String plate, int userType) {
        return loginRepo.updateLocation(plate, userType);
    }

    public void logActionInCountly(String action, String actionData) {
        AnalyticsManager.getInstance().logAction(action, actionData);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public LiveData<List<AgencyModel>> getAgenicesFromEvlavo() {
        // The fetch is started and the agency LiveData is returned straight away. The list it
        // holds on return may therefore predate the fetch.
        agencyRepo.getAgenciesFromEvlavo();
        return agencyRepo.getAgencies();
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        // A locally stored agency wins: its station id replaces the argument, which is used only
        // when no local agency exists.
        AgencyModel agency = AgencyRepo.instance().getLocalAgency();
        if (agency != null) {
            agencyId = agency.getStationId();
        }

        return agencyRepo.getAgenciesByAgencyId(agencyId);
    }

    /**
     * There is no local override here; the id goes to the repo as given.
     */
    public LiveData<AgencyModel> getAgenciesByMosakitId(String agencyId) {
        return agencyRepo.getAgenciesByMosakitId(agencyId);
    }

    /**
     * Returns a plain list rather than LiveData, so the caller gets what the repo holds at the
     * moment of the call.
     */
    public List<AccountModel> getAccounts() {
        return loginRepo.getAccounts();
    }

    public LiveData<AccountModel> getAccountByPlate(String plate) {
        return LoginRepo.instance().getAccountByPlate(plate);
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return LoginRepo.instance().getAccountData();
    }

    public LiveData<Integer> getUnreadMessagesCount() {
        return MessagesRepo.instance().getUnreadMessagesCount();
    }

    /**
     * Returns nothing; the call only starts the repo's check for the given car.
     */
    public void startCheckingTreatmentForCar(String carNumber, String userPhone, String userName, String defGarageId, String defGarageName) {
        mosakitRepo.startCheckingTreatmentForCar(carNumber, userPhone, userName, defGarageId, defGarageName);
    }

    public void loadBooks(String modelId) {
        carBookRepo.loadBooks(modelId);
    }

    /**
     * Also returns nothing; year and month are passed through as strings, untouched.
     */
    public void askMosakitFreeSlots(String garageCode, String year, String month) {
        mosakitRepo.askMosakitFreeSlots(garageCode, year, month);
    }

    public void logUserRefusedToPolicy(CmsPolicyModel.PolicyType policyType, String policyVer) {
        AnalyticsManager.getInstance().logUserRefusedToPolicy(policyType, policyVer);
    }
}
