package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.AgencyModel;
import com.evlavo.toyotaapp2.models.response_model.AddDriverResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;
import com.evlavo.toyotaapp2.respositories.MosakitRepo;

import java.util.List;

public class MyProfileViewModel extends AndroidViewModel {
    private LoginRepo loginRepo;
    private MosakitRepo mosakitRepo;
    private AgencyRepo agencyRepo;

    /**
     * Index of the selected entry, starting at 0. It lives in the view model, so it outlives the
     * screen's configuration changes. Nothing here checks it against the size of the account list.
     */
    private int selectedIndex = 0;

    public MyProfileViewModel(@NonNull Application application) {
        super(application);
        loginRepo = LoginRepo.instance();
        mosakitRepo = MosakitRepo.instance();
        agencyRepo = AgencyRepo.instance();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getAgencyId(ImporterLoginResponseModel responseModel) {
        return loginRepo.getLocalAgencyId(responseModel);
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginRepo.getCurrentLoginData();
    }

    public void setCurrentLoginData(ImporterLoginResponseModel responseModel) {
        loginRepo.setCurrentLoginData(responseModel, false);
    }

    /**
     * Returns a plain list read at call time, unlike getAccountData, whose LiveData carries later
     * changes.
     */
    public List<AccountModel> getAccounts() {
        return loginRepo.getAccounts();
    }

    public LiveData<ImporterLoginResponseModel> login(String plate) {
        return loginRepo.login(plate);
    }

    public void startCheckingTreatmentForCar(String carNumber, String userPhone, String userName, String defGarageId, String defGarageName) {
        mosakitRepo.startCheckingTreatmentForCar(carNumber, userPhone, userName, defGarageId, defGarageName);
    }

    public LiveData<AgencyModel> getAgenciesByAgencyId(String agencyId) {
        AgencyModel localAgency = AgencyRepo.instance().getLocalAgency();
        // The agencyId argument is used only when AgencyRepo has no local agency; otherwise that
        // agency's station id is looked up instead.
        String stationId = localAgency != null ? localAgency.getStationId() : agencyId;
        return agencyRepo.getAgenciesByAgencyId(stationId);
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return loginRepo.getAccountData();
    }

    public LiveData<EvlavoResponseModel> sendActivationRequest(@NonNull String phone, @NonNull String plate) {
        // Goes straight to Api rather than through a repository, so nothing in this view model
        // holds the response.
        return Api.instance().sendActivationRequest(phone, plate);
    }

    public LiveData<AddDriverResponseModel> addDriverToCar(String currentPlate, String driverPhone, String firstName, String lastName) {
        return LoginRepo.instance().addDriverToCar(currentPlate, driverPhone, firstName, lastName);
    }

    public LiveData<Boolean> removeDriverFromCar(String currentPlate, String driverPhone) {
        // Yields a Boolean result for the removal, while addDriverToCar yields a full response
        // model.
        return LoginRepo.instance().removeDriverFromCar(currentPlate, driverPhone);

    }

    public LiveData<ImporterLoginResponseModel> getCarOnlineData(String plate) {
        return LoginRepo.instance().getCarOnlineData(plate);
    }

    /**
     * Returns the account-list LiveData that LoginRepo produces for the deletion.
     */
    public LiveData<List<AccountModel>> deleteAccount(String plate) {
        return LoginRepo.instance().deleteAccount(plate);
    }
}
