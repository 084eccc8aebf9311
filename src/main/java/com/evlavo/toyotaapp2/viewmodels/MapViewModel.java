/*
 * Shares the car's map position between the parts of the screen that post it and those that
 * observe it. It also passes login-data, location-update and analytics calls to their repos. The
 * position LiveData lives as long as the ViewModel, so an observer attached later still gets the
 * last posted point.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class MapViewModel extends AndroidViewModel {
    private LoginRepo loginRepo = LoginRepo.instance();

    private MutableLiveData<LatLng> carLocationListener = new MutableLiveData<>();

    public MapViewModel(@NonNull Application application) {
        super(application);
    }

    public void postCarLocation(LatLng latLng) {
        // postValue can be called from any thread. If several points are posted before the main
        // thread runs, observers receive only the last one.
        carLocationListener.postValue(latLng);
    }

    public MutableLiveData<LatLng> getCarLocationListener() {
        return carLocationListener;
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    /**
     * Returns fresh login data for the plate, with the given userType set on it.
     */
    public LiveData<ImporterLoginResponseModel> updateLocation(String plate, int userType) {
        return loginRepo.updateLocation(plate, userType);
    }

    public void logActionInCountly(String action, String actionData) {
        AnalyticsManager.getInstance().logAction(action, actionData);
    }
}
