/*
 * Drives the agency selection screen: it loads the agency list and the user's current agency,
 * saves a newly chosen agency for the car, and prepares the list for sorting. Sorting takes two
 * steps: a readyListSortBy method updates each AgencyModel, then getAgenciesListSorted sorts that
 * same list in place and posts it. getCurrLocation asks for location permission through
 * PermissionsHelper and delivers the last known fix, or null, through LiveData. A locally stored
 * agency takes priority over the agency id from login when one exists.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.utils.PermissionsHelper;

import java.util.Collections;
import java.util.List;

public class ChangeAgencyViewModel extends AndroidViewModel {

    /**
     * Cached after the first lookup from LoginRepo; the local agency's station id may replace it.
     */
    private String currentUserAgencyId;

    private final LoginRepo loginRepo;
    private Application application;



    public ChangeAgencyViewModel(@NonNull Application application) {
        super(application);
        loginRepo = LoginRepo.instance();
        this.application = application;
    }

    public LiveData<List<AgencyModel>> getAgenciesData() {
        return AgencyRepo.instance().getAgencies();
    }

    public LiveData<AgencyModel> getUserAgency(String currCarAgencyId) {
        // Only the first call reads LoginRepo, and later calls reuse the cached value.
        if (currentUserAgencyId == null) {
            currentUserAgencyId = LoginRepo.instance().getUserAgencyId();
        }
        if (currentUserAgencyId == null) {
            // An empty LiveData that never emits, so observers receive no agency when the user has
            // none.
            return new MutableLiveData<>();
        }

        AgencyModel currAgc = this.getLocalAgency(); // get local added agency (if there is any)
        if (currAgc != null) {
            currentUserAgencyId = currAgc.getStationId();
        }


        // A car agency id, when given, takes precedence over both the user id and the local agency
        // id.
        if (currCarAgencyId != null) {
            return AgencyRepo.instance().getAgenciesByAgencyId(currCarAgencyId);
        }
        return AgencyRepo.instance().getAgenciesByAgencyId(currentUserAgencyId);
    }

    /** gets the set LOCAL agency (or null if there isn't any)
     * @return AgencyModel
     */
    public AgencyModel getLocalAgency() {

        if (loginRepo.getCurrentLoginData().getValue() != null) {
            ImporterLoginResponseModel loginModel = loginRepo.getCurrentLoginData().getValue();
            // The returned id is not used; this method's result comes from AgencyRepo alone.
            loginRepo.getLocalAgencyId(loginModel);
        }
        return AgencyRepo.instance().getLocalAgency(); // get local added agency (if there is any)
    }

    public void setLocalAgency(AgencyModel agencyModel){
        AgencyRepo.instance().setLocalAgency(agencyModel);
    }

    @Nullable
    public LiveData<EvlavoResponseModel> saveUserAgency(@Nullable AgencyModel agency) {
        if (agency == null) {
            return null;
        }
        ImporterLoginResponseModel loginModel = LoginRepo.instance().getCurrentLoginData().getValue();
        if (loginModel == null) {
            return null;
        }

        VehicleModel vehicleModel = loginModel.getCar();
        if (vehicleModel == null) {
            return null;
        }

        MediatorLiveData<EvlavoResponseModel> updateAgencyStatus = new MediatorLiveData<>();
        LiveData<EvlavoResponseModel> updateCarAgencyStatusObj = AgencyRepo.instance().sendAgencyData(vehicleModel, agency);
        // Null emissions are ignored. On a successful response the cached login model's agency id
        // is updated before observers see the result, so later reads of the login data show the
        // new agency.
        updateAgencyStatus.addSource(updateCarAgencyStatusObj, result -> {
            if (result == null) { return; }
            if (result.isResponseOk()) {
                loginModel.setAgencyId(agency.getStationId());
            }

            updateAgencyStatus.setValue(result);
        });

        return updateAgencyStatus;

    }

    /**
     * Calls calcDistToCurrLoc with currLoc on every agency; run it before getAgenciesListSorted.
     */
    public void readyListSortByDist(Location currLoc, List<AgencyModel> agencyList) {

        for (AgencyModel agency : agencyList) {
                agency.calcDistToCurrLoc(currLoc);

        }
    }

    public void readyListSortByAdress(List<AgencyModel> agencyList) {

        for (AgencyModel agency :
                agencyList) {
            // Calls resetSortCond on every agency; run it before getAgenciesListSorted.
            agency.resetSortCond();
        }
    }

    public LiveData<List<AgencyModel>> getAgenciesListSorted(List<AgencyModel> agencyList) {
        MutableLiveData<List<AgencyModel>> agenciesListSorted = new MutableLiveData<>();
        // Sorts the caller's list in place, so the list passed in is reordered as well. postValue
        // delivers it to observers on the main thread later.
        Collections.sort(agencyList);
        agenciesListSorted.postValue(agencyList);
        return agenciesListSorted;


    }

    /** requests location permissions and posts the last known location,
     * or null when location permissions are not granted.
     * @param permissionsHelper handles the runtime permission request.
     */
    public LiveData<Location> getCurrLocation(PermissionsHelper permissionsHelper) {
        MutableLiveData<Location> location = new MutableLiveData<>();
        permissionsHelper.confirmPermissions((allGranted, notGrantedPermissions) -> {
            // Checked apart from allGranted: when both fine and coarse are missing, null is posted
            // at once. Otherwise allGranted decides, so having coarse but not fine still ends with
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                location.postValue(null);
                 return;
            }
                if (allGranted) {
                    FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(application);
                    // A successful lookup can still give null when the device has no cached fix,
                    // and a failed lookup posts nothing.
                    fusedLocationProviderClient.getLastLocation().addOnSuccessListener(location::postValue);
                } else {
                    location.postValue(null);
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return location;
    }

}
