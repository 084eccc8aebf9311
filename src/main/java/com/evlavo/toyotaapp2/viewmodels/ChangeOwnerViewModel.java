/*
 * Exposes LoginRepo's OTP, activation, login and account-saving calls to an owner-change screen.
 * Each call is passed straight through, and the screen observes the LiveData the repo hands back.
 * Login takes no plate from the caller; it reads the plate the repo holds as pending, so it relies
 * on an earlier step having set that plate in the repo.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterSerializationRequestResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.respositories.LoginRepo;

public class ChangeOwnerViewModel extends AndroidViewModel {
    LoginRepo loginRepo = LoginRepo.instance();

    public ChangeOwnerViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ImporterSerializationRequestResponseModel> sendOtpVerificationRequest(String plate, String phone, @NonNull String otp) {
        return loginRepo.sendOtpVerificationRequest(plate, phone, otp);
    }

    public LiveData<EvlavoResponseModel> sendActivationRequest(@NonNull String phone, @NonNull String plate) {
        return loginRepo.sendActivationRequest(phone, plate);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    /**
     * Uses whatever plate the repo currently holds as pending, not one chosen by the caller.
     */
    public LiveData<ImporterLoginResponseModel> login() {
        return loginRepo.login(loginRepo.getPendingPlate());
    }

    public void saveCurrentAccount(String plate) {
        loginRepo.saveCurrentAccount(plate);
    }
}
