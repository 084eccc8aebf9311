/*
 * Registers the device's push token with the server under a user plate, and asks the server to
 * forget the device. The last token and plate sent are held in fields, so a repeated identical
 * registration is skipped. A device name built from the Build manufacturer and model is sent with
 * each registration. Both server calls ignore their results.
 */
package com.evlavo.toyotaapp2.respositories;

import android.os.Build;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.network.Api;
import com.evlavo.toyotaapp2.network.CmsCallback;
import com.evlavo.toyotaapp2.network.FailureCode;

/**
 * This class is collecting the data between the view models and the internal server
 */
public class PushRepo
{

    private static final PushRepo ourInstance = new PushRepo();
    /**
     * Last plate and token passed to registerDevice, both null before the first call. They are set
     * before the request, so after a failed call the same pair is still skipped.
     */
    private String userPlate = null;
    private String pushToken = null;

    public static PushRepo instance()
    {
        return ourInstance;
    }

    public void signDeviceToServer(String pushToken, String userPlate)
    {
        // Skip registration when both token and plate are unchanged
        if (this.pushToken != null && this.pushToken.equals(pushToken))
        {
            // A null plate, stored or incoming, never counts as unchanged, so such calls always
            // register again.
            if (this.userPlate != null && this.userPlate.equals(userPlate))
                return;
        }
        this.userPlate = userPlate;
        this.pushToken = pushToken;
        String deviceName = getDeviceName();
        // Both callbacks are empty, so success and failure lead to the same state.
        Api.instance().registerDevice(pushToken, userPlate, deviceName, new CmsCallback<CmsResponseModel>()
        {
            @Override
            public void onResponse(@NonNull CmsResponseModel cmsResponseModel)
            {
            }

            @Override
            public void onFailure(FailureCode failureCode)
            {
            }
        });
    }

    public void unRegisterDevice()
    {
        // The stored token and plate are not cleared here, so a later signDeviceToServer with the
        // same pair is still skipped.
        Api.instance().forgetDevice(new CmsCallback<CmsResponseModel>()
        {
            @Override
            public void onResponse(@NonNull CmsResponseModel cmsResponseModel)
            {

            }

            @Override
            public void onFailure(FailureCode failureCode)
            {

            }
        });
    }

    /**
     * Returns "" for null or empty input. A string that already starts with an uppercase letter is
     * returned as is; otherwise the first letter is uppercased and the rest lowercased, so "acme
     * Z5" becomes "Acme z5".
     */
    private String capitalize(String s)
    {
        if (s == null || s.length() == 0)
        {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first))
        {
            return s;
        }
        else
        {
            return Character.toUpperCase(first) + s.substring(1).toLowerCase();
        }
    }

    private String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive. Manufacturer "acme" with model "acme X1" gives "Acme
        // x1", while "acme" with "Z 5" gives "Acme Z 5".
        if (model.startsWith(manufacturer))
        {
            return capitalize(model);
        }
        else
        {
            return capitalize(manufacturer) + " " + model;
        }
    }
}
