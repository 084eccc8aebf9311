/*
 * Each getter builds its URL on every call by adding a fixed path to the server_url string
 * resource. Nothing is cached, so every service follows that one resource.
 */
package com.evlavo.toyotaapp2.utils;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.ToyotaApp;

/**
 * Server addresses. Every base URL is derived from the string resource server_url.
 */
public class Constants {

    private static String getServerUrl() {
        return ToyotaApp.getAppString(R.string.server_url);
    }

    /**
     * Evlavo web methods: the method name is appended to this URL.
     */
    public static String getFullEvlavoUrl() {
        // The trailing slash lets a method name be appended directly: "login" gives server_url +
        // "/evlavo/login".
        return getServerUrl() + "/evlavo/";
    }

    public static String getCmsBaseUrl() {
        return getServerUrl() + "/cms";
    }

    public static String getCmsUrl() {
        // Built on getCmsBaseUrl so both CMS addresses share the same "/cms" root.
        return getCmsBaseUrl() + "/api.php";
    }

    public static String getMosakitUrl() {
        return getServerUrl() + "/mosakit";
    }

    public static String getRecallUrl() {
        return getServerUrl() + "/recall";
    }

    public static String getCountlyUrl() {
        return getServerUrl() + "/countly";
    }
}
