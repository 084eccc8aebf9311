/*
 * Failure kinds passed to Callback.onFailure, each holding a string resource for the user; the
 * three non-cancel failures share one message.
 */
package com.evlavo.toyotaapp2.network;

import androidx.annotation.StringRes;

import com.evlavo.toyotaapp2.R;

public enum FailureCode {
    REQUEST_FAILURE(R.string.no_network_available),
    RESPONSE_FAILURE(R.string.no_network_available),
    PARSER_FAILURE(R.string.no_network_available),
    REQUEST_CANCELLED(R.string.request_cancelled);

    @StringRes
    public final int userMsg;

    FailureCode(@StringRes int userMsg) {

        this.userMsg = userMsg;
    }
}
