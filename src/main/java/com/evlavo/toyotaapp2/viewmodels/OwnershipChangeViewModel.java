package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.customs.ToyotaInputField;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.models.response_model.OwnerChangeResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.PolicyRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;
import com.evlavo.toyotaapp2.utils.EmailSenderWithAttachment;
import com.evlavo.toyotaapp2.utils.InputValidator;

public class OwnershipChangeViewModel extends AndroidViewModel {
    AgencyRepo agencyRepo;
    LoginRepo loginRepo;
    private String imgPath;
    /**
     * Loaded once per view model at construction; getValue can return null until the repository
     * delivers the policy text.
     */
    private final LiveData<String> termsData;


    public OwnershipChangeViewModel(@NonNull Application application, @NonNull CmsPolicyModel.PolicyType policyType) {
        super(application);
        loginRepo = LoginRepo.instance();
        agencyRepo = AgencyRepo.instance();

        termsData = PolicyRepo.instance().getPolicy(policyType);
    }

    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public OwnershipChangeViewModel(@NonNull Application application) {
        // The no-policy constructor always asks for the OWNERSHIP policy.
        this(application, CmsPolicyModel.PolicyType.OWNERSHIP);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        AgencyModel localAgency = AgencyRepo.instance().getLocalAgency();
        String stationId = localAgency != null ? localAgency.getStationId() : agencyId;
        return agencyRepo.getAgenciesByAgencyId(stationId);
    }

    public ToyotaInputField.ValidationInterface getValidationInterface() {
        // TYPE_PHONE, TYPE_ID and TYPE_CITY inputs get phone, identification-number and
        // autocomplete-selection checks; any other value gets the name check.
        return (input, field) -> {
            // The text is read once for every branch. The city case ignores it and passes only
            // when an item was picked from the autocomplete list, so typed text alone fails.
            String inputStr = field.getText();
            switch (input) {
                case ToyotaInputField.TYPE_PHONE:
                    return InputValidator.validateInputPhone(inputStr);
                case ToyotaInputField.TYPE_ID:
                    return InputValidator.validateIdentificationNumber(inputStr);
                case ToyotaInputField.TYPE_CITY:
                    return field.isAutoCompleteItemSelected();
                default:
                    return InputValidator.validateInputName(inputStr);
            }
        };
    }

    public String getTermsMessage() {
        return termsData.getValue();
    }

    public void observeTerms(LifecycleOwner owner) {
        // An empty observer ties termsData to the owner's lifecycle; getTermsMessage reads only
        // the current value and never waits for one.
        termsData.observe(owner,terms -> {});
    }

    public int getFieldsErrorMessageRes(boolean areTermsApproved, ToyotaInputField... fields) {
        boolean areFieldsValid = true;
        // Every field is checked with no early exit, so checkForErrors runs on all of them even
        // after one fails.
        for (ToyotaInputField field :
                fields) {
            if (field.checkForErrors()) {
                areFieldsValid = false;
            }
        }
        // Checks run in a fixed order: fields, then image, then terms. For example, valid fields
        // with no image and unapproved terms give the image message, not the terms one. -1 and 0
        // are markers, not string resources, so callers must not resolve them.
        if (!areFieldsValid) {
            return -1;
        } else if (!hasImg()) {
            return R.string.ownership_no_img_error_msg;
        } else if (!areTermsApproved) {
            return R.string.terms_not_approved_message;
        }
        return 0;
    }

    public LiveData<EvlavoResponseModel> sendMail(String userInfo, String emailStr) {
        EmailSenderWithAttachment emailSenderWithAttachment = new EmailSenderWithAttachment(getApplication());
        EmailSenderWithAttachment.Builder builder = new EmailSenderWithAttachment.Builder();
        // The subject is the user info and the body the email text. The only attachment is imgPath
        // as last set.
        builder.subject(userInfo).body(emailStr).addFilePath(imgPath);
        builder.addReceipt("requests@mailbox-one.example");
        builder.addReceipt("updates@mailbox-two.example");
        // The result comes from the sender's LiveData; this method itself waits for nothing.
        return emailSenderWithAttachment.send(builder);
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String realPath) {
        imgPath = realPath;
    }

    private boolean hasImg() {
        // A null or empty path counts as no image; for example, "" fails the same way null does.
        return imgPath != null && !imgPath.isEmpty();
    }


    public String getUserPlate() {
        // Returns LoginRepo's pending plate, not the plate of the current login data.
        return LoginRepo.instance().getPendingPlate();
    }

    public LiveData<Boolean> setStatusOwnerReq(String userPlate, String userId) {
        MutableLiveData<Boolean> statusOwnerReq = new MutableLiveData<>();
        // Always sends status "1", and each call returns a fresh LiveData.
        Api.instance().setStatusOwnerReq(userPlate, userId, "1", new CmsCallback<OwnerChangeResponseModel>() {
            @Override
            public void onResponse(@NonNull OwnerChangeResponseModel ownerChangeResponseModel) {
                // Only a status equal to "ok", ignoring case, posts true. Any other status, a null
                // one included, posts false, as does every failure. postValue lets the callback
                // run off the main thread.
                if ("ok".equalsIgnoreCase(ownerChangeResponseModel.getStatus())) {
                    statusOwnerReq.postValue(true);
                } else {
                    statusOwnerReq.postValue(false);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                statusOwnerReq.postValue(false);
            }
        });

        return statusOwnerReq;
    }

    public void logPolicyRead(String policyName, CmsPolicyModel.PolicyType policyType) {
        AnalyticsManager.getInstance().logPolicyRead(policyName, policyType);
    }
}
