/*
 * Backs the start screen: account listing, login by VIN and deletion go straight to LoginRepo.
 * readOldAccounts turns accounts kept as a JSON array in the "accounts" shared preferences into
 * OldAccountModel objects, which saveOldAccounts can then hand to LoginRepo.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.models.OldAccountModel;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;
import com.evlavo.toyotaapp2.respositories.AgencyRepo;
import com.evlavo.toyotaapp2.respositories.LoginRepo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartViewModel extends AndroidViewModel {

    private LoginRepo loginRepo = LoginRepo.instance();
    private AgencyRepo agencyRepo = AgencyRepo.instance();

    public StartViewModel(@NonNull Application application) {
        super(application);
    }

    public List<AccountModel> getAccounts() {
        return loginRepo.getAccounts();
    }

    public LiveData<Boolean> saveOldAccounts(List<OldAccountModel> oldAccounts) {
        return loginRepo.saveOldAccounts(oldAccounts);
    }

    public LiveData<List<AccountModel>> getAccountData() {
        return loginRepo.getAccountData();
    }

    public LiveData<ImporterLoginResponseModel> login(String vin) {
        return loginRepo.login(vin);
    }

    /**
     * The callback is passed unchanged to LoginRepo, which decides when it runs.
     */
    public void deleteSavedAccount(String vin, Runnable callback) {
        loginRepo.deleteSavedAccountSyncedEvent(vin, callback);
    }


    /**
     * Reads the stored array once; a missing entry defaults to "[]" and yields an empty list.
     * Every element must carry plate, phone, imageUrl and pdfUrl, and all entries get the same
     * device id from ToyotaApp.self().getDeviceId_2().
     */
    public List<OldAccountModel> readOldAccounts(Context context) {
        List<OldAccountModel> list = new ArrayList<>();

        SharedPreferences prefs = context.getSharedPreferences("accounts", Context.MODE_PRIVATE);
        String accountsJson = prefs.getString("accounts", "[]");
        try {
            JSONArray jsonArray = new JSONArray(accountsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String plate = jsonObject.getString("plate");
                String phone = jsonObject.getString("phone");
                String supportImageUrl = jsonObject.getString("imageUrl");
                String supportPdfUrl = jsonObject.getString("pdfUrl");
                list.add(new OldAccountModel(plate, phone, ToyotaApp.self().getDeviceId_2(), supportImageUrl, supportPdfUrl));

            }
            // Cleared only after every element parsed, so a second call returns an empty list;
            // apply() writes asynchronously.
            prefs.edit().putString("accounts", "[]").apply();
        } catch (JSONException e) {
            // A JSONException skips the reset above, so the stored accounts remain for a later
            // attempt, and the partial list is dropped so callers get all or nothing.
            list.clear();
        }

        return list;
    }
}
