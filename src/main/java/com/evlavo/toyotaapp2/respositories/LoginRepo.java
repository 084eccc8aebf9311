/*
 * Keeps the app's login state as one shared instance: a cache of stored accounts, the phone and
 * plate of an activation in progress, the current login result and per-plate agency overrides.
 * Database work runs on the shared io executor, and network work goes through Api callbacks, so
 * each async method returns a LiveData that is posted to later. The activation flow stores the
 * pending phone and plate in sendActivationRequest, then reuses them for the one-argument OTP
 * check and saveCurrentAccount; a successful registration check clears them. login fetches login
 * data, then checks registration to set the user type, then reports the ownership change as
 * complete, and only then posts the result.
 */
package com.evlavo.toyotaapp2.respositories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.database.AppDatabase;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.OldAccountModel;
import com.evlavo.toyotaapp2.models.VehicleModel;
import com.evlavo.toyotaapp2.models.response_model.AddDriverResponseModel;
import com.evlavo.toyotaapp2.models.response_model.CheckIfRegisteredResponseModel;
import com.evlavo.toyotaapp2.models.response_model.DeleteDriverResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterSerializationRequestResponseModel;
import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.models.response_model.OwnerChangeResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.EvlavoCallback;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.HashMap;
import java.util.List;

public class LoginRepo {
    /**
     * Created eagerly, so the constructor and its AppDatabase.get() calls run when the class is
     * first used.
     */
    private final static LoginRepo ourInstance = new LoginRepo();
    private LiveData<List<AccountModel>> accounts;
    /**
     * Plain snapshot refreshed after each write done here. It is null until the constructor's
     * background query finishes, so getAccounts can return null early in the process.
     */
    private List<AccountModel> accountList;
    /**
     * Shared by login, updateLocation, setCurrentLoginData and the current-plate and agency
     * getters. login may replace it with a new instance, and observers of the old instance then
     * see no later posts.
     */
    private MutableLiveData<ImporterLoginResponseModel> loginResponseModelLiveData = new MutableLiveData<>();
    /**
     * Empty strings mean no pending activation; sendActivationRequest sets both and
     * resetPendingData clears both.
     */
    private String pendingPhone = "";
    private String pendingPlate = "";

    /**
     * Agency overrides keyed by plate, filled by setCurrentLoginData when the agency changed and
     * checked before the server's agency in getLocalAgencyId.
     */
    HashMap<String, String> localAgencyIdByPlate = new HashMap<>();

    public static LoginRepo instance() {
        return ourInstance;
    }

    private LoginRepo() {
        accounts = AppDatabase.get().accountDao().getAllAccounts();
        // The list snapshot is loaded on the io executor and written to accountList from that
        // thread.
        ToyotaApp.ioExecutor().execute(() -> {
            accountList = AppDatabase.get().accountDao().getAllAccountList();
            Debug.log("accounts = " + accountList);
        });
    }

    /**
     * Deletes every stored account, refreshes the snapshot, then posts true once; the returned
     * LiveData has no value until then.
     */
    public MutableLiveData<Boolean> removeAllAccounts() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ToyotaApp.ioExecutor().execute(() -> {
            AppDatabase.get().accountDao().delAllAccounts();
            accountList = AppDatabase.get().accountDao().getAllAccountList();
            data.postValue(true);
        });
        return data;
    }

    /**
     * Posts true only when the server's ownership status equals the string "1"; any other status
     * and any failure both post false, so callers can't tell a failed call from a negative answer.
     */
    public LiveData<Boolean> getStatusOwnershipChange( String plate , String phone ) {
        Debug.log("login_process", "getStatusOwnershipChange 1");
       MutableLiveData<Boolean> ownerStatusChange = new MutableLiveData<>();
       Api.instance().getStatusOwnerChange(plate, phone, new CmsCallback<OwnerChangeResponseModel>() {
           @Override
           public void onResponse(@NonNull OwnerChangeResponseModel response) {
            Debug.log("login_process", "getStatusOwnershipChange onResponse");
               if ("1".equals(response.getOwnershipStatus())) {
                ownerStatusChange.postValue(true);
               } else {
                ownerStatusChange.postValue(false);
               }
           }
           @Override
           public void onFailure(FailureCode code) {
            Debug.log("login_process", "getStatusOwnershipChange onFailure");
                ownerStatusChange.postValue(false);
           }
       });
    return ownerStatusChange;
    }

    /**
     * Reports the ownership change as complete with status "1", then posts loginData whether the
     * server confirms, answers with another status or fails, so login always finishes.
     */
    private void setOwnershipChangeFinished(ImporterLoginResponseModel loginData, MutableLiveData<ImporterLoginResponseModel> liveData) {
        Debug.log("login_process", "setOwnershipChangeFinished 1");

        Api.instance().setStatusOwnerComplete(loginData.getPlate(), loginData.getUserPhoneNumber(),"1", new CmsCallback<OwnerChangeResponseModel>() {
            @Override
            public void onResponse(@NonNull OwnerChangeResponseModel response) {
                Debug.log("login_process", "setOwnershipChangeFinished 2");
                if ("1".equals(response.getOwnershipStatus())) {
                    liveData.postValue(loginData);
                } else {
                    liveData.postValue(loginData);
                }
            }
            @Override
            public void onFailure(FailureCode code) {
                liveData.postValue(loginData);
            }
        });

    }


    /**
     * A success marks the server's response as added; a failure builds a response from the failure
     * code marked as not added, so observers always receive a model and check its added flag.
     */
    public LiveData<AddDriverResponseModel> addDriverToCar(String plate, String driverPhone, String firstName, String lastName) {
        MutableLiveData<AddDriverResponseModel> serverAnswer = new MutableLiveData<>();
        Api.instance().addDriverToCar(plate, driverPhone, firstName, lastName, new EvlavoCallback<AddDriverResponseModel>() {
            @Override
            public void onResponse(@NonNull AddDriverResponseModel response) {
                response.setDriverAdded(true);
                serverAnswer.postValue(response);
            }
            @Override
            public void onFailure(FailureCode code) {
               AddDriverResponseModel response = new AddDriverResponseModel(code);
               response.setDriverAdded(false);
               serverAnswer.postValue(response);
            }
        });
        return serverAnswer;
    }

    public LiveData<Boolean> removeDriverFromCar(String plate, String phone) {
        MutableLiveData<Boolean> serverAnswer = new MutableLiveData<>();
        // Any response counts as success and posts true; the response body is not inspected.
        Api.instance().removeDriverFromCar(plate, phone, new EvlavoCallback<DeleteDriverResponseModel>() {
            @Override
            public void onResponse(@NonNull DeleteDriverResponseModel response) {
                serverAnswer.postValue(true);
            }
            @Override
            public void onFailure(FailureCode code) {
                serverAnswer.postValue(false);
            }
        });
        return serverAnswer;
    }

    /**
     * Deletes the account for this plate, refreshes the snapshot, and posts the refreshed list.
     */
    public LiveData<List<AccountModel>> deleteAccount(String plate) {
        MutableLiveData<List<AccountModel>> data = new MutableLiveData<>();
        ToyotaApp.ioExecutor().execute(() -> {
            AppDatabase.get().accountDao().deleteAccount(plate);
            accountList = AppDatabase.get().accountDao().getAllAccountList();
            data.postValue(accountList);
        });
        return data;
    }

    /**
     * Runs the lookup on the io executor and posts whatever the DAO returns, once.
     */
    public LiveData<AccountModel> getAccountByPlate(String plate) {
        MutableLiveData<AccountModel> data = new MutableLiveData<>();
        ToyotaApp.ioExecutor().execute(() -> {
            AccountModel accountModel = AppDatabase.get().accountDao().getAccountByPlate(plate);
            data.postValue(accountModel);
        });
        return data;
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return accounts;
    }

    public String getPendingPhone() {
        return pendingPhone;
    }

    public String getPendingPlate() {
        return pendingPlate;
    }

    /**
     * Stores phone and plate before the request so repeatActivationRequest, the one-argument OTP
     * request and saveCurrentAccount can reuse them.
     */
    public LiveData<EvlavoResponseModel> sendActivationRequest(@NonNull String phone, @NonNull String plate) {
        pendingPhone = phone;
        this.pendingPlate = plate;
        return Api.instance().sendActivationRequest(pendingPhone, pendingPlate);
    }

    /**
     * Resends with the stored values; after resetPendingData has run, these are both empty
     * strings.
     */
    public LiveData<EvlavoResponseModel> repeatActivationRequest() {
        return sendActivationRequest(pendingPhone, pendingPlate);
    }

    public LiveData<ImporterSerializationRequestResponseModel> sendOtpVerificationRequest(String plate, String phone, @NonNull String otp) {
        // Api takes otp first, then plate and phone, unlike this method's plate-then-phone order.
        return Api.instance().sendOtpVerificationRequest(otp, plate, phone);
    }

    public LiveData<ImporterSerializationRequestResponseModel> sendOtpVerificationRequest(@NonNull String otp) {
        return Api.instance().sendOtpVerificationRequest(otp, pendingPlate, pendingPhone);
    }

    /**
     * Reads pendingPlate and pendingPhone when the io task runs, so it must run before a
     * successful registration check resets them, or the stored account gets empty strings.
     */
    public void saveCurrentAccount(String imageUrl) {
        ToyotaApp.ioExecutor().execute(() -> {
            AppDatabase.get().accountDao().insert(new AccountModel(pendingPlate, pendingPhone, imageUrl));
            accountList = AppDatabase.get().accountDao().getAllAccountList();
        });
    }

    /**
     * Returns "-1" for null input. Otherwise a stored override wins: after
     * setCurrentLoginData(model with plate X and agency 7, true), any model with plate X yields
     * "7", whatever agency that model holds; plates with no override fall back to the model's own
     * agency.
     */
    public String getLocalAgencyId(ImporterLoginResponseModel loginResponseModel) {
        if(loginResponseModel == null) {
            return "-1";
        }
        return localAgencyIdByPlate.containsKey(loginResponseModel.getPlate()) ?
                localAgencyIdByPlate.get(loginResponseModel.getPlate()) : loginResponseModel.getAgencyId();
    }

    /**
     * Converts each old account to an AccountModel in list order, inserts all of them in one call,
     * refreshes the snapshot and posts true. An empty list inserts an empty array and still posts
     * true.
     */
    public LiveData<Boolean> saveOldAccounts(List<OldAccountModel> oldAccountModelList) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ToyotaApp.ioExecutor().execute(() -> {
            AccountModel[] accounts = new AccountModel[oldAccountModelList.size()];
            for (int i = 0; i < oldAccountModelList.size(); i++) {
                OldAccountModel oldAccountModel = oldAccountModelList.get(i);
                Debug.log("oldAccountModelList", "oldAccountModel.getPlate() = " + oldAccountModel.getPlate());
                accounts[i] = new AccountModel(oldAccountModel.getPlate(), oldAccountModel.getPhone(), oldAccountModel.getImageUrl());
            }
            AppDatabase.get().accountDao().insert(accounts);
            accountList = AppDatabase.get().accountDao().getAllAccountList();
            data.postValue(true);
        });
        return data;
    }

    /**
     * The callback, when given, runs on the io executor thread after the delete and refresh, not
     * on the main thread.
     */
    public void deleteSavedAccountSyncedEvent(String plate, @Nullable Runnable finishedEvent) {
        ToyotaApp.ioExecutor().execute(() -> {
            AppDatabase.get().accountDao().deleteAccount(plate);
            accountList = AppDatabase.get().accountDao().getAllAccountList();
            if (finishedEvent != null) {
                finishedEvent.run();
            }
        });
    }

    /**
     * postValue delivers later, so getCurrentLoginData().getValue() may still show the previous
     * model right after this call; the override map is updated at once.
     */
    public void setCurrentLoginData(ImporterLoginResponseModel importerLoginResponseModel, boolean agencyIdChanged) {
        loginResponseModelLiveData.postValue(importerLoginResponseModel);
        if (agencyIdChanged) {
            localAgencyIdByPlate.put(importerLoginResponseModel.getPlate(), importerLoginResponseModel.getAgencyId());
        }
    }

    public LiveData<ImporterLoginResponseModel> getCurrentLoginData() {
        return loginResponseModelLiveData;
    }

    public List<AccountModel> getAccounts() {
        return accountList;
    }

    /**
     * Success goes through updateUserType with isLoginFinished false, so the user type is set and
     * the pending data cleared, but no ownership call is made. A failure posts a model built from
     * the failure code.
     */
    public LiveData<ImporterLoginResponseModel> getCarOnlineData(String plate) {
        MutableLiveData<ImporterLoginResponseModel> loginAnswer = new MutableLiveData<>();
        Api.instance().getLoginData(plate, new EvlavoCallback<ImporterLoginResponseModel>() {
            @Override
            public void onResponse(@NonNull ImporterLoginResponseModel response) {
                Debug.log("ImporterLoginResponseModel onResponse response = " + response);
                updateUserType(false, response, loginAnswer);
            }
            @Override
            public void onFailure(FailureCode code) {
                Debug.log("ImporterLoginResponseModel onFailure failureCode = " + code);
                ImporterLoginResponseModel response = new ImporterLoginResponseModel(code);
                loginAnswer.postValue(response);
            }
        });
        return loginAnswer;
    }

    /**
     * Looks up registration by phone and plate, copies the user type into loginData and clears the
     * pending phone and plate. With isLoginFinished it posts through setOwnershipChangeFinished,
     * otherwise directly. A failure posts a new model from the failure code in place of loginData.
     */
    private void updateUserType(boolean isLoginFinished, ImporterLoginResponseModel loginData, MutableLiveData<ImporterLoginResponseModel> liveData) {
        Debug.log("login_process", "updateUserType 1");
        Api.instance().checkIfRegistered(loginData.getUserPhoneNumber(), loginData.getPlate(), new EvlavoCallback<CheckIfRegisteredResponseModel>() {
            @Override
            public void onResponse(@NonNull CheckIfRegisteredResponseModel response) {
                Debug.log("login_process", "updateUserType 2");
                loginData.setUserType(response.getUserType());
                resetPendingData();

                if (isLoginFinished) {
                    setOwnershipChangeFinished(loginData,liveData);
                } else {
                    Debug.log("login_process", "updateUserType 3");
                liveData.postValue(loginData);
                }

            }
            @Override
            public void onFailure(FailureCode code) {
                liveData.postValue(new ImporterLoginResponseModel(code));
            }
        });

    }

    /**
     * Posts the fetched data with the caller's user type straight into the shared live data,
     * skipping the registration and ownership calls, and returns that shared instance.
     */
    public LiveData<ImporterLoginResponseModel> updateLocation(String plate, int userType) {
        Api.instance().getLoginData(plate, new EvlavoCallback<ImporterLoginResponseModel>() {
            @Override
            public void onResponse(@NonNull ImporterLoginResponseModel response) {
                response.setUserType(userType);
                loginResponseModelLiveData.postValue(response);
            }
            @Override
            public void onFailure(FailureCode code) {
                Debug.log("ImporterLoginResponseModel onFailure failureCode = " + code);
                loginResponseModelLiveData.postValue(new ImporterLoginResponseModel(code));
            }
        });
        return loginResponseModelLiveData;
    }

    /**
     * Reuses the current result when its plate matches ignoring case, so "abc123" matches a stored
     * "ABC123". Otherwise a fresh LiveData replaces the field, and the callbacks read the field
     * when they run, so after a later login replaces it again, the older callbacks post into the
     * newer instance.
     */
    public LiveData<ImporterLoginResponseModel> login(String plate) {
        Debug.log("login_process", "login 1");
        // getValue only sees values already delivered, so a login still in flight for the same
        // plate is not reused and a second request is sent.
        if (loginResponseModelLiveData != null && loginResponseModelLiveData.getValue() != null && plate.equalsIgnoreCase(loginResponseModelLiveData.getValue().getPlate())) {
            return loginResponseModelLiveData;
        }
        loginResponseModelLiveData = new MutableLiveData<>();
        Api.instance().getLoginData(plate, new EvlavoCallback<ImporterLoginResponseModel>() {
            @Override
            public void onResponse(@NonNull ImporterLoginResponseModel response) {
                Debug.log("login_process", "login 2");
                VehicleModel vehicleModel = response.getCar();
                // The platform id is updated only when the response carries a car.
                if (vehicleModel != null) {
                    ToyotaApp.self().setPlatformID(vehicleModel.getPlatformId());
                }
                // Passing true makes the chain end with the ownership-complete call before the
                // result is posted.
                updateUserType(true, response, loginResponseModelLiveData);
                // setLocalAgency(null) is called on every successful fetch, before the
                // registration check answers.
                AgencyRepo.instance().setLocalAgency(null);
            }
            @Override
            public void onFailure(FailureCode code) {
                Debug.log("ImporterLoginResponseModel onFailure failureCode = " + code);
                loginResponseModelLiveData.postValue(new ImporterLoginResponseModel(code));
            }
        });
        return loginResponseModelLiveData;
    }

    /**
     * Takes the plate from the login data's car, not from the login data's own plate, and returns
     * null when either the data or its car is missing.
     */
    @Nullable
    public String getCurrentPlate() {
        ImporterLoginResponseModel loginResponseModel = getCurrentLoginData().getValue();
        if(loginResponseModel == null) {
            return null;
        }
        VehicleModel vehicleModel = loginResponseModel.getCar();
        if(vehicleModel == null) {
            return null;
        }
        return vehicleModel.getPlate();
    }

    /**
     * With no current login data this returns "-1", through getLocalAgencyId.
     */
    @Nullable
    public String getUserAgencyId() {
        ImporterLoginResponseModel loginResponseModel = getCurrentLoginData().getValue();
        return getLocalAgencyId(loginResponseModel);
    }

    private void resetPendingData() {
        pendingPlate = "";
        pendingPhone = ""; 
    }
}
