package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.customs.PolicyResponseData;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.MessagesRepo;
import com.evlavo.toyotaapp2.respositories.MosakitRepo;
import com.evlavo.toyotaapp2.respositories.PolicyRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.List;

public class MyToyotaModel extends AndroidViewModel {
    private LoginRepo loginRepo;
    private MosakitRepo mosakitRepo;
    private AgencyRepo agencyRepo;
    private PolicyRepo policyRepo;

    public MyToyotaModel(@NonNull Application application) {
        super(application);
        agencyRepo = AgencyRepo.instance();
        loginRepo = LoginRepo.instance();
        mosakitRepo = MosakitRepo.instance();
        policyRepo = PolicyRepo.instance();

    }

    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public LiveData<List<AccountModel>> deleteAccount(String plate) {
        // Returns the account-list LiveData that LoginRepo produces after removing the plate.
        return loginRepo.deleteAccount(plate);
    }

    public LiveData<AccountModel> getAccountByPlate(String plate) {
        // Unlike getAccounts, this yields a single account, matched by plate, as LiveData.
        return LoginRepo.instance().getAccountByPlate(plate);
    }

    public List<AccountModel> getAccounts() {
        return loginRepo.getAccounts();
    }

    public LiveData<Integer> getUnreadMessagesCount() {
        return MessagesRepo.instance().getUnreadMessagesCount();
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return LoginRepo.instance().getAccountData();
    }

    public LiveData<ImporterLoginResponseModel> login(String plate) {
        return LoginRepo.instance().login(plate);
    }

    public void startCheckingTreatmentForCar(String carNumber, String userPhone, String userName, String defGarageId, String defGarageName) {
        mosakitRepo.startCheckingTreatmentForCar(carNumber, userPhone, userName, defGarageId, defGarageName);
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        AgencyModel localAgency = AgencyRepo.instance().getLocalAgency();
        // Prefers the stored local agency's station id; the argument counts only when none is
        // stored.
        String stationId = localAgency != null ? localAgency.getStationId() : agencyId;
        return agencyRepo.getAgenciesByAgencyId(stationId);
    }

    public LiveData<CmsResponseModel> checkForLatestPolicy(CmsPolicyModel.PolicyType type) {
        // Returns the CMS response as LiveData; comparing it with getLocalPolicyVer is left to the
        // caller.
        return policyRepo.checkForLatestPolicy(type);
    }

    public int getLocalPolicyVer(CmsPolicyModel.PolicyType type) {
        // Returns an int, while logUserRefusedToPolicy takes the version as a String, so callers
        // convert between the two.
        return policyRepo.getLocalPolicyVer(type);
    }

    public LiveData<PolicyResponseData> getPolicy(CmsPolicyModel.PolicyType type) {
        // Uses PolicyRepo's getPolicyWithoutSavingData variant, not its getPolicy method.
        return policyRepo.getPolicyWithoutSavingData(type);
    }

    /**
     * phone is the user's phone number. The policy version sent is the one PolicyRepo fetched
     * last, not a caller value.
     */
    public LiveData<CmsResponseModel> sendPolicyAgree(CmsPolicyModel.PolicyType policyType, String plate, String phone) {
        return policyRepo.sendPolicyAgree(policyType, plate, phone);
    }

    public void logWindowOpen(String windowName, String source, boolean isFullScreen) {
        AnalyticsManager.getInstance().logWindowOpen(windowName, source, isFullScreen);
    }

    public void logUserRefusedToPolicy(CmsPolicyModel.PolicyType policyType, String policyVer) {
        // Analytics only; nothing is sent through PolicyRepo for a refusal.
        AnalyticsManager.getInstance().logUserRefusedToPolicy(policyType, policyVer);
    }

    public LiveData<Boolean> sendTermsWereAcceptedToEvlavo(String platformId, String deviceId, String version) {
        // Unlike the other policy calls, this takes a platform id, a device id and a version
        // string, and yields only a Boolean.
        return policyRepo.sendTermsWereAcceptedToEvlavo(platformId, deviceId, version);
    }

    public void logWindowOClose() {
        AnalyticsManager.getInstance().logWindowClose();
    }
}
