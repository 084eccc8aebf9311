/*
 * Thin ViewModel for the accident section that forwards screen-open and action events to the
 * AnalyticsManager singleton and keeps no state of its own.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class AccidentViewModel extends AndroidViewModel {
    public AccidentViewModel(@NonNull Application application) {
        super(application);
    }

    public void logAction(String section, String action) {
        AnalyticsManager.getInstance().logAction(section, action);
    }

    public void logWindowOpen(String section,String windowLabel, boolean onlyLabel) {
        AnalyticsManager.getInstance().logWindowOpen(section,windowLabel,onlyLabel);
    }
}
