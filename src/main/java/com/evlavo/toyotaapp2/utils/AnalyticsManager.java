/*
 * A lazily created singleton initialises Countly once in its constructor. Each log method then
 * turns its arguments into an event name plus a segmentation map through logEvent. Screen views
 * are tracked apart from events: logWindowOpen keeps the id Countly returns and logWindowClose
 * stops that id. Profile tracking needs setInitLoginData before logProfileFieldsChanges, which
 * measures against that stored snapshot.
 */
package com.evlavo.toyotaapp2.utils;

import com.evlavo.toyotaapp2.ToyotaApp;
import com.evlavo.toyotaapp2.models.CmsPolicyModel;
import com.evlavo.toyotaapp2.models.ProfileDataUpdate;
import com.evlavo.toyotaapp2.models.response_model.ImporterLoginResponseModel;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

/**
 * Usage analytics recorded through Countly. Countly is set up on first use, with the server at
 * Constants.getCountlyUrl().
 */
public class AnalyticsManager {
    private static final String APP_KEY = "toyota_app";

    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static AnalyticsManager ourInstance;

    /**
     * Profile as it was when the update screen opened; field changes are measured against it.
     */
    private ImporterLoginResponseModel profileInitData;
    /**
     * Id of the most recent view opened; each open overwrites it, so logWindowClose can only stop
     * the newest one.
     */
    private String openWindowId;

    /**
     * Synchronized so two threads on first use cannot both construct the manager and initialise
     * Countly twice.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (ourInstance == null)
            ourInstance = new AnalyticsManager();
        return ourInstance;
    }

    private AnalyticsManager() {
        // Reached only through getInstance, so Countly is initialised once.
        Countly.sharedInstance().init(new CountlyConfig(ToyotaApp.self(), APP_KEY, Constants.getCountlyUrl()));
    }

    /**
     * Records an event; segmentation is given as name, value pairs.
     */
    private void logEvent(String name, Object... segmentation) {
        Map<String, Object> map = new HashMap<>();
        // Pairs are read two at a time: ("screen", "home", "action", "tap") gives {screen=home,
        // action=tap}. The count must be even, because an odd count reads past the end. Each name
        // must be a String for the cast.
        for (int i = 0; i < segmentation.length; i += 2)
            map.put((String) segmentation[i], segmentation[i + 1]);
        Countly.sharedInstance().events().recordEvent(name, map);
    }

    public void logAction(String screen, String action) {
        // Every user action is one "action" event, told apart by its screen and action values.
        logEvent("action", "screen", screen, "action", action);
    }

    /**
     * Opens a Countly view named window; it ends with logWindowClose or when the next one opens.
     */
    public void logWindowOpen(String from, String window, boolean isFullScreen) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", from);
        map.put("fullScreen", isFullScreen);
        // The returned id replaces any earlier one, so the previous window's id is no longer held
        // here.
        openWindowId = Countly.sharedInstance().views().startAutoStoppedView(window, map);
    }

    public void logWindowClose() {
        Countly.sharedInstance().views().stopViewWithID(openWindowId);
    }

    public void logPolicyRead(String source, CmsPolicyModel.PolicyType policyType) {
        logEvent("policy_read", "source", source, "type", policyType.typeName);
    }

    public void logUserRefusedToPolicy(CmsPolicyModel.PolicyType policyType, String policyVer) {
        logEvent("policy_refused", "type", policyType.typeName, "version", policyVer);
    }

    public void logTreatmentSent(String stationName, String treatment, boolean hasComment) {
        // Only whether a comment was given is recorded, never its text.
        logEvent("treatment_sent", "station", stationName, "treatment", treatment, "comment", hasComment);
    }

    public void logTreatmentAborted(String stepName) {
        logEvent("treatment_aborted", "step", stepName);
    }

    public void logTreatmentEnded(String stationName, boolean hasMosakit) {
        logEvent("treatment_ended", "station", stationName, "mosakit", hasMosakit);
    }

    public void logLightBulbUsage(String lightTitle) {
        logEvent("light_bulb_usage", "light", lightTitle);
    }

    public void logLightBulbCall(String lightTitle, String stationName) {
        logEvent("light_bulb_call", "light", lightTitle, "station", stationName);
    }

    public void setInitLoginData(ImporterLoginResponseModel loginData) {
        // This baseline stays in place until it is replaced, and every later
        // logProfileFieldsChanges compares against it.
        profileInitData = loginData;
    }

    public ImporterLoginResponseModel getProfileInitData() {
        return profileInitData;
    }

    /**
     * Records which profile fields differ from the data given to setInitLoginData.
     */
    public void logProfileFieldsChanges(ProfileDataUpdate profileData) {
        // This call sets the change flags read below, so it must run first; without
        // setInitLoginData it receives null.
        profileData.checkIfFieldsChanged(profileInitData);
        // Each field is sent as a true or false flag, never as its value.
        logEvent("profile_changes", "firstName", profileData.isFirstNameChanged(), "lastName", profileData.isLastNameChanged(),
                "city", profileData.isCityChanged(), "street", profileData.isStreetChanged(),
                "houseNumber", profileData.isHouseNumberChanged(), "email", profileData.isEmailChanged(),
                "insurance", profileData.isInsuranceChanged(), "agency", profileData.isAgencyChanged());
    }
}
