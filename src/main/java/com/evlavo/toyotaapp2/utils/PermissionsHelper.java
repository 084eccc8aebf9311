/*
 * Wraps the Android runtime-permission flow for one Activity. confirmPermissions either answers
 * the listener at once or stores it and asks the system, and the Activity must forward its
 * permission result to handlePermissionsResult so the stored listener gets the outcome.
 * hasPermissions is a synchronous check that never prompts. Only one listener is held at a time,
 * so a second prompt started before the first answers replaces the earlier listener.
 */
package com.evlavo.toyotaapp2.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionsHelper {

    private Activity mActivity;
    /**
     * Tags this helper's system prompt; handlePermissionsResult ignores results carrying any other
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 43;
    /**
     * Set only when a prompt is actually shown, and not cleared after it has been called.
     */
    private PermissionRequestCallback mCallback;

    public PermissionsHelper(Activity activity) {
        this.mActivity = activity;
    }

    @SuppressLint("NewApi")
    public void confirmPermissions(@NonNull PermissionRequestCallback listener, @NonNull String... permissions) {
        // Below API 23 permissions are granted at install time, so the listener is told everything
        // is granted, with an empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onRequestResults(true, new ArrayList<>()); // unneeded on android version below 6.0
            return;
        }

        // For a finishing Activity no check or prompt happens; control falls through to the final
        // call, which reports all granted.
        if (!mActivity.isFinishing()) {
            boolean needToPromptUser = false;

            // Stops at the first missing permission; the prompt then asks for the whole set,
            // including ones already granted.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    needToPromptUser = true;
                    break;
                }
            }

            if (needToPromptUser) {
                mCallback = listener;
                mActivity.requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                return;
            }
        }

        // Reached when every permission is already granted or the Activity is finishing.
        listener.onRequestResults(true, new ArrayList<>());
    }

    public boolean hasPermissions(@NonNull String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // unneeded on android version below 6.0
        }
        // Starts true, so a finishing Activity or an empty argument list yields true.
        boolean allPermissionsGranted = true;
        if (!mActivity.isFinishing()) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        return allPermissionsGranted;
    }


    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The system delivers empty arrays when the permission interaction is cancelled.
            if (grantResults.length > 0) {
                ArrayList<String> notGrantedPermissions = new ArrayList<>();

                // Pairs permissions[i] with grantResults[i]; e.g. CAMERA denied and
                // WRITE_EXTERNAL_STORAGE granted gives allGranted false and a list holding only
                // CAMERA.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        notGrantedPermissions.add(permissions[i]);
                    }
                }

                if (mCallback != null) {
                    mCallback.onRequestResults(notGrantedPermissions.isEmpty(), notGrantedPermissions);
                }
            } else if (mCallback != null) { // no results received, report as not granted
                mCallback.onRequestResults(false, new ArrayList<>());
            }

        }
    }


    public interface PermissionRequestCallback {
        void onRequestResults(boolean allGranted, @NonNull ArrayList<String> notGrantedPermissions);
    }


}
