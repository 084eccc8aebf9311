/*
 * Asks the server for recall data on a vehicle number and delivers the answer through one LiveData
 * kept for the life of the singleton. Every checkRecall call returns that same LiveData, so
 * observers from earlier calls also get later results. A failure arrives as a RecallResponseModel
 * built from the failure code, not as an error.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.response_model.RecallResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.RecallCallback;

/**
 * This class is collecting the data between the view models and the internal server
 */
public class RecallRepo
{

    private static final RecallRepo ourInstance = new RecallRepo();

    public static RecallRepo instance()
    {
        return ourInstance;
    }

    /**
     * Created once and shared by all calls. It keeps the last posted value, so a new observer gets
     * the previous result at once.
     */
    private MutableLiveData<RecallResponseModel> recallLiveData;

    private RecallRepo()
    {
        recallLiveData = new MutableLiveData<>();
    }

    /**
     * @return Recall model data
     */
    public LiveData<RecallResponseModel> checkRecall(String vin)
    {
        // Debug builds check a fixed test number
        if (ToyotaApp.self().isDebug())
            vin = "8533864";
        // A new request is sent on every call; earlier results are not reused.
        Api.instance().checkRecall(vin, new RecallCallback<RecallResponseModel>()
        {
            @Override
            public void onResponse(@NonNull RecallResponseModel recallResponseModel)
            {
                recallResponseModel.print();
                recallLiveData.postValue(recallResponseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
                // A failure still posts a model, so observers tell success from failure by reading
                // the model.
                RecallResponseModel recallResponseModel = new RecallResponseModel(failureCode);
                recallLiveData.postValue(recallResponseModel);
            }
        });
        return recallLiveData;
    }
}
