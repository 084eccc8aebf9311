/*
 * Backs the login flow: it validates phone, plate and terms input, sends the activation request,
 * verifies the OTP, and logs in with the plate LoginRepo keeps as pending. It also loads the
 * general terms text from PolicyRepo and refreshes agency data. Requests return the repo's
 * LiveData. The ViewModel itself keeps only the terms LiveData and a copy of the pending phone and
 * plate, which it uses to resend the code.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterSerializationRequestResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.PolicyRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;
import com.evlavo.toyotaapp2.utils.InputValidator;

public class LoginViewModel extends AndroidViewModel {
    private LoginRepo loginRepo = LoginRepo.instance();
    private AgencyRepo agencyRepo = AgencyRepo.instance();

    /**
     * Requested once, when the ViewModel is built. getTermsMessage reads its current value, which
     * is null until the repo has delivered one.
     */
    private final LiveData<String> termsData = PolicyRepo.instance().getPolicy(CmsPolicyModel.PolicyType.GENERAL);
    /**
     * Phone and plate the code was sent to, taken from the repo when this ViewModel is built (the
     * code screen makes its own, after the activation request) and again at OTP submission, so
     * resendOtp can reuse them.
     */
    private String pendingPhone = loginRepo.getPendingPhone();
    private String pendingPlate = loginRepo.getPendingPlate();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateAgencyData() {
        agencyRepo.getAgenciesFromEvlavo();
    }

    public LiveData<EvlavoResponseModel> getActivationResponse(@NonNull String phone, @NonNull String plate) {
        return loginRepo.sendActivationRequest(phone, plate);
    }

    /**
     * Sends to the pending phone and plate. After resetPendingData both values are empty strings.
     */
    public LiveData<EvlavoResponseModel> resendOtp() {
        return loginRepo.sendActivationRequest(pendingPhone, pendingPlate);
    }

    public LiveData<ImporterLoginResponseModel> login() {
        // Both login and loginNewAccount read the plate from the repo, not from pendingPlate, so
        // resetPendingData does not affect them.
        return loginRepo.login(loginRepo.getPendingPlate());
    }

    public LiveData<ImporterLoginResponseModel> loginNewAccount() {
        return loginRepo.getCarOnlineData(loginRepo.getPendingPlate());
    }

    public LiveData<ImporterSerializationRequestResponseModel> completeActivation(String otp) {
        pendingPhone = loginRepo.getPendingPhone();
        pendingPlate = loginRepo.getPendingPlate();
        return loginRepo.sendOtpVerificationRequest(otp);
    }

    public String getTermsMessage() {
        return termsData.getValue();
    }

    public LiveData<Boolean> getStatusOwnershipChange(String plate, String phone) {
        return loginRepo.getStatusOwnershipChange(plate, phone);
    }


    @StringRes
    public int getFieldsErrorMessage(String phone, String plate, boolean termsApproved) {
        if (!InputValidator.validateInputPhone(phone))
            return R.string.wrong_phone_message;
        if (!InputValidator.validateInputLicence(plate))
            return R.string.wrong_plate_message;
        if (!termsApproved)
            return R.string.terms_not_approved_message;
        return 0;
    }

    public void observeTerms(LifecycleOwner lifecycleOwner) {
        // The observer does nothing; it only gives termsData an active observer for as long as the
        // owner's lifecycle allows.
        termsData.observe(lifecycleOwner, message -> {
        });
    }

    public void saveCurrentAccount(String plate) {
        loginRepo.saveCurrentAccount(plate);
    }

    /**
     * Clears only this ViewModel's copies; the pending values LoginRepo holds stay as they were.
     */
    public void resetPendingData() {
        pendingPhone = "";
        pendingPlate = "";
    }

    public void logPolicyRead(String action, CmsPolicyModel.PolicyType policyType) {
        AnalyticsManager.getInstance().logPolicyRead(action, policyType);
    }
}
