/*
 * Holds process-wide state: a static self-reference for code without a Context, a single-thread
 * executor for background work, a counter of started activities that tells whether any screen is
 * showing, and a device id persisted in preferences. The lifecycle callbacks registered in
 * onCreate feed the counter, so isVisible is meaningful only after that registration. Debug mode
 * and the device id are both read through PrefsUtils on each call.
 */
package com.evlavo.toyotaapp2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evlavo.toyotaapp2.utils.PrefsUtils;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The application. self() is set first thing in onCreate, before any singleton that reads it
 * (PrefsUtils, FilesUtils, PolicyRepo) is loaded.
 */
public class ToyotaApp extends Application {
    private static final String KEY_DEVICE_ID = "DEVICE_ID";

    /**
     * Null until onCreate. self() returns it and getAppString dereferences it, so earlier calls
     * give null or a NullPointerException.
     */
    private static ToyotaApp instance;
    private static final Executor ioExecutor = Executors.newSingleThreadExecutor();

    /**
     * Kept only in memory and null until setPlatformID is called.
     */
    private String platformID;
    /**
     * Number of started activities; the app is visible while it is above 0.
     */
    private int startedActivities;

    public static ToyotaApp self() {
        return instance;
    }

    public static String getAppString(@StringRes int resId) {
        return instance.getString(resId);
    }

    /**
     * Database and file work runs here, one task at a time.
     */
    public static Executor ioExecutor() {
        return ioExecutor;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // A stop follows the start of the next activity, so a switch from one activity to
                // another counts 1, 2, 1 and does not pass through 0.
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Debug (test server) mode, switched on by the hidden switch of the login screen.
     */
    public boolean isDebug() {
        return PrefsUtils.instance().getBoolean(PrefsUtils.KEY_DEBUG_MODE, false);
    }

    public boolean isVisible() {
        return startedActivities > 0;
    }

    /**
     * A random id made on the first call and kept in the preferences.
     */
    public String getDeviceId_2() {
        // A null read means no id is stored yet. The new UUID is written back, so later calls and
        // later launches return the same string.
        String deviceId = PrefsUtils.instance().getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            PrefsUtils.instance().putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public String getDeviceIdForSafety() {
        return getDeviceId_2();
    }

    public String getPlatformID() {
        return platformID;
    }

    public void setPlatformID(String platformID) {
        this.platformID = platformID;
    }
}
