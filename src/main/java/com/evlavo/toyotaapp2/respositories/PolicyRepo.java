/*
 * Keeps, for each policy type, the version of the policy last recorded as accepted in private
 * SharedPreferences, and wraps the Api calls that fetch a policy, compare the stored version with
 * the server's and report acceptance. Both fetch methods parse the fetched version into the shared
 * currPolicyVer field, and sendPolicyAgree later sends that field and stores it. A fetch must
 * therefore come before sendPolicyAgree for the fetched version to be reported. getPolicy stores
 * the version as soon as the text arrives, while sendPolicyAgree stores it only after an "ok"
 * status. Results reach callers as LiveData, mediated from Api LiveData or posted from callbacks.
 */
package com.evlavo.toyotaapp2.respositories;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.customs.PolicyResponseData;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.TermsResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;
import com.evlavo.toyotaapp2.utils.Debug;

/**
 * This class is collecting the data between the view models and the internal server
 */
public class PolicyRepo
{

    /**
     * Prefix of the preference keys; the policy type's string form follows an underscore, so each
     * type keeps its own version entry.
     */
    private final String KEY_POLICY_VER = "Policies";
    private SharedPreferences prefs;
    /**
     * Built when the class is first loaded, and the constructor reaches the application through
     * ToyotaApp.self().
     */
    private static final PolicyRepo ourInstance = new PolicyRepo();

    public static PolicyRepo instance()
    {
        return ourInstance;
    }

    private PolicyRepo()
    {
        // The preferences file is named after the class's simple name, so it holds only the
        // version entries written here.
        prefs = ToyotaApp.self().getSharedPreferences(PolicyRepo.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public LiveData<CmsResponseModel> checkForLatestPolicy(CmsPolicyModel.PolicyType policyType)
    {
        // The stored version is sent as text, so a type that was never saved is sent as "-1".
        int ourVer = getLocalPolicyVer(policyType);
        return Api.instance().checkIfHaveLatestPolicy(policyType, String.valueOf(ourVer));
    }

    public int getLocalPolicyVer(CmsPolicyModel.PolicyType policyType)
    {
        // Returns -1 when no version was ever saved for this type.
        return prefs.getInt(KEY_POLICY_VER + "_" + policyType, -1);
    }

    /**
     * Version parsed by the latest successful fetch of either kind and read by sendPolicyAgree. It
     * starts at 0 and keeps its earlier value when a fetched version is not a number.
     */
    private int currPolicyVer;

    private void saveLocalPolicyVer(CmsPolicyModel.PolicyType policyType, int ver)
    {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putInt(KEY_POLICY_VER + "_" + policyType, ver).apply();
    }

    /**
     * Get Policy text from server without saving the data
     *
     * @return The policy text and version
     */
    public LiveData<PolicyResponseData> getPolicyWithoutSavingData(CmsPolicyModel.PolicyType policyType)
    {
        Debug.log("policy_bug", "checkForLatestPolicy policyType = " + policyType);

        LiveData<CmsPolicyModel> ld = Api.instance().getPolicy(policyType);
        MediatorLiveData<PolicyResponseData> responseData = new MediatorLiveData<>();
        // Only responses whose isResponseOk() is true are passed on; for any other response the
        // mediator gets no value and observers are not called.
        responseData.addSource(ld, policyModel -> {
            if (policyModel.isResponseOk())
            {
                try
                {
                    // The shared version changes here even though nothing is saved, so a later
                    // sendPolicyAgree reports this fetched version.
                    currPolicyVer = Integer.valueOf(policyModel.getVersion());
                }
                catch (NumberFormatException e)
                {
                    //OK not a number
                }
                PolicyResponseData policyResponseData = new PolicyResponseData();
                policyResponseData.setTerms(policyModel.getText());
                policyResponseData.setVer(policyModel.getVersion());
                // setValue can be used because a mediator's source callbacks run on the main
                // thread.
                responseData.setValue(policyResponseData);
            }
        });
        return responseData;
    }

    /**
     * Get Policy text and save the data for later policy acceptance
     *
     * @return The policy text
     */
    public LiveData<String> getPolicy(CmsPolicyModel.PolicyType policyType)
    {
        Debug.log("policy_bug", "checkForLatestPolicy policyType = " + policyType);

        LiveData<CmsPolicyModel> ld = Api.instance().getPolicy(policyType);
        MediatorLiveData<String> responseData = new MediatorLiveData<>();
        responseData.addSource(ld, policyModel -> {
            if (policyModel.isResponseOk())
            {
                try
                {
                    // Example: a version "7" sets currPolicyVer to 7. A version "v7" throws, so
                    // the value from an earlier fetch stays and is saved on the next step.
                    currPolicyVer = Integer.valueOf(policyModel.getVersion());
                }
                catch (NumberFormatException e)
                {
                    //OK not a number
                }

                // Saved before any agreement is sent, so getLocalPolicyVer and
                // checkForLatestPolicy report this version from now on.
                saveLocalPolicyVer(policyType, currPolicyVer);
                responseData.setValue(policyModel.getText());
            }
        });
        return responseData;
    }


    /**
     * Tells Evlavo that the user terms were accepted by the customer
     *
     * @return Whether the terms were accepted by the server
     */
    public LiveData<Boolean> sendTermsWereAcceptedToEvlavo(String platformId, String deviceId, String version)
    {
        MutableLiveData<Boolean> responseData = new MutableLiveData<>();
        // The Api takes the version first, ahead of the platform id and device id.
        Api.instance().sendTermsAgreedToEvlavo(version, platformId, deviceId, new EvlavoCallback<TermsResponseModel>()
        {
            @Override
            public void onResponse(@NonNull TermsResponseModel responseModel)
            {
                Debug.log("checkPolicy", "onResponse");
                // postValue may be called from any thread; the observer gets the server's
                // isTermsOk() answer.
                responseData.postValue(responseModel.isTermsOk());

            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                Debug.log("checkPolicy", "onFailure");
                // A failed call also yields false, so observers cannot tell a refusal from a
                // request that failed.
                responseData.postValue(false);
            }
        });
        return responseData;
    }

    /**
     * Send to server the policy version that was approved by the customer
     *
     * @return The server response
     */
    public LiveData<CmsResponseModel> sendPolicyAgree(CmsPolicyModel.PolicyType policyType, String plate, String phone)
    {
        MutableLiveData<CmsResponseModel> responseData = new MutableLiveData<>();
        Debug.log("policy_bug", "sendPolicyAgree currPolicyVer = " + currPolicyVer);
        // currPolicyVer is sent as text, for example 7 becomes "7". Before any fetch it is "0".
        Api.instance().sendPolicyApproved(policyType, "" + currPolicyVer, plate, phone, new CmsCallback<CmsResponseModel>()
        {
            @Override
            public void onResponse(@NonNull CmsResponseModel cmsResponseModel)
            {
                // The stored version advances only on the exact status "ok"; any other status
                // still reaches the observer unchanged.
                if ("ok".equals(cmsResponseModel.getStatus()))
                {
                    saveLocalPolicyVer(policyType, currPolicyVer);
                }
                responseData.postValue(cmsResponseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                // A failure is wrapped in a CmsResponseModel built from the failure code, so
                // observers handle a single type.
                responseData.postValue(new CmsResponseModel(failureCode));
            }
        });
        return responseData;
    }


}
