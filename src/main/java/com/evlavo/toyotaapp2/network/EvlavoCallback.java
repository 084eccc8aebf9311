package com.evlavo.toyotaapp2.network;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.models.response_model.EvlavoResponseModel;
import com.evlavo.toyotaapp2.utils.ParserHelper;

/**
 * Parser for all Evlavo server calls. Extend this for specific data.
 *
 * @param <T> Generic data type
 */
public abstract class EvlavoCallback<T extends EvlavoResponseModel> extends Callback<T> {
    public EvlavoCallback(ParserHelper.ParserType type) {
        super(type);
    }

    /**
     * Falls through to Callback(), giving XML parsing, two retries and a 1500 ms minimum response
     * time.
     */
    public EvlavoCallback() {
    }

    @Override
    protected boolean isResponseOk(@NonNull T ans) {
        // Accepts "ok" or "Nothing" in any case. A null error message is rejected.
        return "ok".equalsIgnoreCase(ans.getErrorMsg()) || "Nothing".equalsIgnoreCase(ans.getErrorMsg());
    }
}
