package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.AccountModel;
import com.evlavo.toyotaapp2.respositories.LoginRepo;

import java.util.List;

/**
 * Only exposes account deletion; the list LiveData comes straight from LoginRepo.deleteAccount for
 * the given plate.
 */
public class ParentViewModel extends AndroidViewModel {

    private LoginRepo loginRepo;

    public ParentViewModel(@NonNull Application application) {
        super(application);
        loginRepo = LoginRepo.instance();
    }

    public LiveData<List<AccountModel>> deleteAccount(String itemPlate) {
        return loginRepo.deleteAccount(itemPlate);
    }
}
