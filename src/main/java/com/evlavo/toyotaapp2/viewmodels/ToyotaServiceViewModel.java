/*
 * Gives the Toyota service screen one entry point, logAction, which forwards an action name and
 * key to the AnalyticsManager instance.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class ToyotaServiceViewModel extends AndroidViewModel {
    public ToyotaServiceViewModel(@NonNull Application application) {
        super(application);
    }
    public void logAction(String action, String key){
        AnalyticsManager.getInstance().logAction(action,key);
    }
}
