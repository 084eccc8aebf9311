/*
 * Caches the indicator-lights LiveData for the last requested plate, so asking again for the same
 * plate returns the existing LiveData without a new request, while a new plate replaces it.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.models.response_model.IndicatorLightsResponse;
import com.evlavo.toyotaapp2.network.Api;

public class IndicatorLightsRepo {
    private static final IndicatorLightsRepo instance = new IndicatorLightsRepo();
    private LiveData<IndicatorLightsResponse> lightsData = new MutableLiveData<>();
    private String lastPlate;

    public static IndicatorLightsRepo instance() {
        return instance;
    }

    private IndicatorLightsRepo() {
    }

    public LiveData<IndicatorLightsResponse> loadIndicatorLights(@NonNull String plate) {
        // lastPlate starts null and plate.equals(null) is false, so the first call always fetches.
        if (plate.equals(lastPlate))
            return lightsData;

        lightsData = Api.instance().getIndicatorLightsData(plate);
        lastPlate = plate;
        return lightsData;
    }
}
