/*
 * Fits the ownership-change flow to the LEASING policy type. Login data and agency lookup come
 * from LoginRepo and AgencyRepo, and the class supplies the input-field validator. It also sends
 * the owner-change status request to the server. Each setStatusOwnerReq call builds its own
 * LiveData, which the Api callback fills once with true or false.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.OwnerChangeResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.EmailSenderWithAttachment;
import com.evlavo.toyotaapp2.utils.InputValidator;

public class LeasingChangeViewModel extends OwnershipChangeViewModel {

    LoginRepo loginRepo = LoginRepo.instance();
    AgencyRepo agencyRepo = AgencyRepo.instance();
    private final EmailSenderWithAttachment emailSenderWithAttachment;

    public LeasingChangeViewModel(@NonNull Application application) {
        super(application, CmsPolicyModel.PolicyType.LEASING);
        emailSenderWithAttachment = new EmailSenderWithAttachment(application);

    }

    @Override
    public String getAgencyId(ImporterLoginResponseModel currentLoginData) {
        return loginRepo.getLocalAgencyId(currentLoginData);
    }


    @Override
    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    @Override
    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        // A locally stored agency overrides the argument: its station id is looked up instead. The
        // passed id is used only when no local agency exists.
        AgencyModel agency = AgencyRepo.instance().getLocalAgency();
        if (agency != null) {
            agencyId = agency.getStationId();
        }

        return agencyRepo.getAgenciesByAgencyId(agencyId);
    }


    @Override
    public ToyotaInputField.ValidationInterface getValidationInterface() {
        // Only a TYPE_PHONE field is checked as a phone number. Every other type falls back to
        // name validation, so a new field type needs its own case.
        return (type, inputField) -> {
            String inputText = inputField.getText();

            switch (type) {
                // a TYPE_PHONE field holds a phone number
                case ToyotaInputField.TYPE_PHONE:
                    return InputValidator.validateInputPhone(inputText);

                default:
                    return InputValidator.validateInputName(inputText);
            }
        };
    }

    @Override
    public LiveData<Boolean> setStatusOwnerReq(String plate, String phoneNumber) {
        MutableLiveData<Boolean> statusOwnerReq = new MutableLiveData<>();
        // Each call returns a fresh LiveData, so an observer sees only the outcome of its own
        // request. postValue lets the callback deliver the result from any thread.
        Api.instance().setStatusOwnerReq(plate, phoneNumber, "1", new CmsCallback<OwnerChangeResponseModel>() {
            @Override
            public void onResponse(@NonNull OwnerChangeResponseModel response) {
                // The result is true only when the status equals "ok" ignoring case, so "OK" also
                // counts. Any other status, including null, posts false.
                if ("ok".equalsIgnoreCase(response.getStatus()))
                    statusOwnerReq.postValue(true);
                else
                    statusOwnerReq.postValue(false);
            }

            @Override
            public void onFailure(FailureCode code) {
                // Any failure code posts false, the same as a non-ok response, so an observer
                // cannot tell the two apart.
                statusOwnerReq.postValue(false);
            }
        });
        return statusOwnerReq;
    }
}
