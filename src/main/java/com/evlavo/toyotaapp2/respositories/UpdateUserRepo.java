/*
 * Sends a profile update to the server in stages and reports a single Boolean for the whole
 * update. sendUserDataToServer sends the main user data first. Each success then calls
 * checkIfUpdateDone, which picks the next pending part in a fixed order (agency, insurance,
 * ownership history) and sends it. Each part clears its pending flag on success and calls
 * checkIfUpdateDone again. True is posted once nothing is pending, and the first failure posts
 * false and ends the chain. The serverAnswer field is replaced by each sendUserDataToServer call,
 * and the callbacks post to whatever it holds when they run.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.models.response_model.ConnectChangeVehicleDetailsResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;

public class UpdateUserRepo
{

    /**
     * Result of the current update; it is null until sendUserDataToServer first runs, and every
     * other method posts to it.
     */
    private MutableLiveData<Boolean> serverAnswer;
    private static final UpdateUserRepo ourInstance = new UpdateUserRepo();

    public static UpdateUserRepo instance()
    {
        return ourInstance;
    }

    private void updateAgency(ProfileDataUpdate profileDataUpdate)
    {
        Api.instance().sendAgencyAndVehicleData(profileDataUpdate.getVehicleModel(), profileDataUpdate.getAgencyId(), new EvlavoCallback<EvlavoResponseModel>()
        {
            @Override
            public void onResponse(@NonNull EvlavoResponseModel iturancallbackResponse)
            {
                // Any response counts as success here; only onFailure reports false.
                profileDataUpdate.setNeedToUpdateAgency(false);
                checkIfUpdateDone(profileDataUpdate);
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                serverAnswer.postValue(false);
            }
        });
    }

    private void updateInsurance(ProfileDataUpdate profileDataUpdate)
    {
        Api.instance().sendInsuranceRenewalToServer(profileDataUpdate, new CmsCallback<ConnectChangeVehicleDetailsResponseModel>()
        {
            @Override
            public void onResponse(@NonNull ConnectChangeVehicleDetailsResponseModel connectChangeVehicleDetailsResponseModel)
            {
                // Unlike the other parts, insurance also needs isGood() on the response, or false
                // is posted.
                if (connectChangeVehicleDetailsResponseModel.isGood())
                {
                    profileDataUpdate.setNeedToUpdateInsurance(false);
                    checkIfUpdateDone(profileDataUpdate);
                }
                else
                {
                    serverAnswer.postValue(false);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                serverAnswer.postValue(false);
            }
        });
    }

    private void updateOwnerHistory(ProfileDataUpdate profileDataUpdate)
    {
        Api.instance().sendOwnerHistoryToServer(profileDataUpdate, new EvlavoCallback<EvlavoResponseModel>()
        {
            @Override
            public void onResponse(@NonNull EvlavoResponseModel iturancallbackResponse)
            {
                // Clearing the flag before calling checkIfUpdateDone again keeps the chain from
                // sending this part a second time.
                profileDataUpdate.setNeedToUpdateOwnershipHistory(false);
                checkIfUpdateDone(profileDataUpdate);
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                serverAnswer.postValue(false);
            }
        });
    }

    private void checkIfUpdateDone(ProfileDataUpdate profileDataUpdate)
    {
        // A part is sent only when its flag is set and its field is non-null and non-empty; a
        // flagged part with an empty field is skipped, not failed. Example: agency id "12", an
        // empty insurance start and a non-empty history send the agency, skip insurance, send the
        // history and then post true.
        if (profileDataUpdate.isNeedToUpdateAgency() && profileDataUpdate.getAgencyId() != null && !profileDataUpdate.getAgencyId().isEmpty())
        {
            updateAgency(profileDataUpdate);
            // Returning keeps one request in flight at a time; the next step starts from that
            // request's callback.
            return;
        }
        if (profileDataUpdate.isNeedToUpdateInsurance() && profileDataUpdate.getInsuranceStart()!= null && !profileDataUpdate.getInsuranceStart().isEmpty())
        {
            updateInsurance(profileDataUpdate);
            return;
        }
        if (profileDataUpdate.isNeedToUpdateOwnershipHistory() && profileDataUpdate.getOwenerHistory() != null && !profileDataUpdate.getOwenerHistory().isEmpty())
        {
            updateOwnerHistory(profileDataUpdate);
            return;
        }

        serverAnswer.postValue(true);
    }

    public LiveData<Boolean> sendUserDataToServer(ProfileDataUpdate profileDataUpdate)
    {
        // A new LiveData on each call. Callbacks of an earlier update still running read the
        // field, so they post to this newer one.
        serverAnswer = new MutableLiveData<>();
        Api.instance().sendUserDataToServer(profileDataUpdate, new EvlavoCallback<EvlavoResponseModel>()
        {
            @Override
            public void onResponse(@NonNull EvlavoResponseModel iturancallbackResponse)
            {
                // The main data response is not inspected; any response moves on to the pending
                // parts.
                checkIfUpdateDone(profileDataUpdate);
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                serverAnswer.postValue(false);
            }
        });

        return serverAnswer;
    }
}
