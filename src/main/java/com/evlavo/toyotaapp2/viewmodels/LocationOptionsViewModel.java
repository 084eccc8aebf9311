/*
 * Forwards a named action and its data from a location-options screen to the shared analytics
 * manager; it keeps no state of its own.
 */
package com.evlavo.toyotaapp2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evlavo.toyotaapp2.utils.AnalyticsManager;

public class LocationOptionsViewModel extends AndroidViewModel {
    public LocationOptionsViewModel(@NonNull Application application) {
        super(application);
    }

    public void logActionInCountly(String action, String actionData) {
        AnalyticsManager.getInstance().logAction(action, actionData);
    }
}
