/*
 * Loads the indicator lights for the current plate when the ViewModel is created. It republishes
 * the light list through a MediatorLiveData that the screen observes.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evlavo.toyotaapp2.models.IndicatorLightModel;
import com.evlavo.toyotaapp2.models.response_model.IndicatorLightsResponse;
import com.evlavo.toyotaapp2.respositories.IndicatorLightsRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;

import java.util.List;

public class IndicatorLightsViewModel extends AndroidViewModel {
    private MediatorLiveData<List<IndicatorLightModel>> lightsData;

    public IndicatorLightsViewModel(@NonNull Application application) {
        super(application);
        lightsData = new MediatorLiveData<>();

        String plate = LoginRepo.instance().getCurrentPlate();
        // With no current plate, lightsData gets no source and never receives a value.
        if (plate == null) return;

        LiveData<IndicatorLightsResponse> data = IndicatorLightsRepo.instance().loadIndicatorLights(plate);
        this.lightsData.addSource(data, indicatorLightsResponse -> {
            // Only an ok response with a non-null list is published. A null or failed response, or
            // one without a list, is dropped, so observers keep the last list they got.
            if (indicatorLightsResponse != null && indicatorLightsResponse.isResponseOk() && indicatorLightsResponse.getIndicatorLights() != null) {
                this.lightsData.setValue(indicatorLightsResponse.getIndicatorLights());
            }
        });
    }

    public LiveData<List<IndicatorLightModel>> getLightsData() {
        return lightsData;
    }
}
