/*
 * Loads the car book list for a vehicle model through a GeneralCallback and publishes it on one
 * LiveData shared by all callers; a repeat request for the model already loaded is skipped.
 */
package com.evlavo.toyotaapp2.respositories;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.CarBook;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.FailureCode;
import com.evlavo.toyotaapp2.network.GeneralCallback;
import com.evlavo.toyotaapp2.utils.Debug;

import java.util.List;

public class CarBookRepo {
    private static final CarBookRepo ourInstance = new CarBookRepo();
    private MutableLiveData<List<CarBook>> bookList = new MutableLiveData<>();
    private String currentModelID = null;

    public static CarBookRepo instance() {
        return ourInstance;
    }

    private CarBookRepo() {
    }

    public LiveData<List<CarBook>> getBookList() {
        return bookList;
    }

    public void loadBooks(String modelId) {
        // The model id is recorded only on success, so requests repeated while one is in flight,
        // or after a failure, are sent again.
        if (currentModelID != null && currentModelID.equals(modelId)) {
            return;
        }

        GeneralCallback<List<CarBook>> bookCallback = new GeneralCallback<List<CarBook>>() {
            @Override
            public void onFailure(FailureCode errorCode) {
                Debug.log(Log.ERROR, "Books response - " + ToyotaApp.getAppString(errorCode.userMsg));
                currentModelID = null;
                // Posting null marks the failure, so observers must handle a null list.
                bookList.postValue(null);
            }

            @Override
            public void onResponse(@NonNull List<CarBook> data) {
                currentModelID = modelId;
                // postValue is used because OkHttp callbacks arrive off the main thread.
                bookList.postValue(data);
            }
        };
        Api.instance().geBookList(modelId, bookCallback);
    }
}
