/*
 * Exposes the car book list LiveData from the CarBookRepo singleton to a list screen, without
 * caching or transforming it.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evlavo.toyotaapp2.models.CarBook;
import com.evlavo.toyotaapp2.respositories.CarBookRepo;

import java.util.List;

public class CarBookListFragmentViewModel extends AndroidViewModel {

    private CarBookRepo carBookRepo;

    public CarBookListFragmentViewModel(@NonNull Application application) {
        super(application);
        carBookRepo = CarBookRepo.instance();
    }


    public LiveData<List<CarBook>> getBookList() {
        return carBookRepo.getBookList();
    }

}
