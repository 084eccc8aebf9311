/*
 * Exposes vehicle safety evaluation data, the current login and policy (terms) handling to a
 * screen by forwarding each call to SafetyRepo, LoginRepo or PolicyRepo, plus AnalyticsManager
 * logging. It keeps no state of its own beyond the three repository references, so everything
 * returned lives in those repositories. A screen starts loading with initData and reads results
 * through getSafetyData and isDataLoadFinish. It runs the policy flow by checking the latest
 * policy, fetching its text, then reporting agreement or refusal.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.customs.PolicyResponseData;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.GetVehicleEvaluationReportResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.PolicyRepo;
import com.evlavo.toyotaapp2.respositories.SafetyRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

import java.util.ArrayList;
import java.util.Calendar;

public class SafetyViewModel extends AndroidViewModel {
    private LoginRepo loginRepo = LoginRepo.instance();
    private SafetyRepo safetyRepo = SafetyRepo.instance();
    private PolicyRepo policyRepo = PolicyRepo.instance();


    public SafetyViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ArrayList<GetVehicleEvaluationReportResponseModel>> getSafetyData() {
        return safetyRepo.getSafetyData();
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    /**
     * A plain boolean read on SafetyRepo, for callers that need a snapshot instead of observing
     * the LiveData from getSafetyData.
     */
    public boolean isDataLoadFinish() {
        return safetyRepo.isDataLoadFinish();
    }

    /**
     * Returns nothing, so the only outputs this class offers for the started load are
     * getSafetyData and isDataLoadFinish.
     */
    public void initData(String platformId, String deviceId, String plate, Calendar lastCheckDate) {
        safetyRepo.initData(platformId, deviceId, plate, lastCheckDate);
    }

    public LiveData<CmsResponseModel> checkForLatestPolicy(CmsPolicyModel.PolicyType policyType) {
        return policyRepo.checkForLatestPolicy(policyType);
    }

    public int getLocalPolicyVer(CmsPolicyModel.PolicyType policyType) {
        return policyRepo.getLocalPolicyVer(policyType);
    }

    public LiveData<PolicyResponseData> getPolicy(CmsPolicyModel.PolicyType policyType) {
        return policyRepo.getPolicyWithoutSavingData(policyType);

    }

    public LiveData<CmsResponseModel> sendPolicyAgree(CmsPolicyModel.PolicyType policyType, String plate, String phone) {
        return policyRepo.sendPolicyAgree(policyType, plate, phone);
    }

    /**
     * The third argument to AnalyticsManager is always true for window opens logged from here.
     */
    public void logWindowOpen(String activityName, String contentType) {
        AnalyticsManager.getInstance().logWindowOpen(activityName, contentType, true);
    }

    /**
     * The version is a String here while getLocalPolicyVer returns an int, so callers convert
     * between the two.
     */
    public void logUserRefusedToPolicy(CmsPolicyModel.PolicyType policyType, String policyVer) {
        AnalyticsManager.getInstance().logUserRefusedToPolicy(policyType, policyVer);
    }

    public void logWindowOClose() {
        AnalyticsManager.getInstance().logWindowClose();
    }

    public LiveData<Boolean> sendTermsWereAcceptedToEvlavo(String platformId, String deviceId, String version) {
       return policyRepo.sendTermsWereAcceptedToEvlavo(platformId, deviceId, version);
    }
}
