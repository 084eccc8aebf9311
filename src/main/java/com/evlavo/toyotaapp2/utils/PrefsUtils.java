/*
 * Eager singleton over one private SharedPreferences file, opened through the application object
 * when the class loads. The KEY_ constants name the entries the app reads and writes through the
 * typed getters and setters. Every write uses apply, so the value is visible in memory at once and
 * reaches disk asynchronously.
 */
package com.evlavo.toyotaapp2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.ToyotaApp;

public class PrefsUtils {

    public final static String KEY_ENGINE_ALERT_LAST_DATE = "ENGINE_ALERT_LAST_DATE";

    public final static String KEY_OWNERSHIP_AGENCY = "OWNERSHIP_AGENCY";
    public final static String KEY_OWNERSHIP_PLATE = "OWNERSHIP_PLATE";
    public final static String KEY_OWNERSHIP_PHONE = "OWNERSHIP_PHONE";

    public final static String KEY_DEBUG_MODE = "DEBUG_MODE";


    /**
     * Built during class initialization, so the application object must already exist when
     * instance() is first called.
     */
    private static final PrefsUtils instance = new PrefsUtils();

    public static PrefsUtils instance() {
        return instance;
    }

    private SharedPreferences prefs;

    private PrefsUtils() {
        prefs = ToyotaApp.self().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public String getString(@NonNull String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(@NonNull String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clearOwnership() {
        // Removes the three ownership keys in one edit, leaving the engine-alert date and the
        // debug flag untouched.
        prefs.edit().remove(KEY_OWNERSHIP_AGENCY).remove(KEY_OWNERSHIP_PLATE).remove(KEY_OWNERSHIP_PHONE).apply();
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
