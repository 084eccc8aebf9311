package com.evlavo.toyotaapp2.network;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.models.response_model.CmsResponseModel;
import com.evlavo.toyotaapp2.utils.ParserHelper;

/**
 * Parser for Generic cms calls. Extend this for specific data.
 *
 * @param <T> Generic data type
 */
public abstract class CmsCallback<T extends CmsResponseModel> extends Callback<T> {
    public CmsCallback() {
        // JSON parsing with up to two retries. A minimum time of zero disables the response delay.
        super(ParserHelper.ParserType.JSON, 2, 0);
    }

    @Override
    protected boolean isResponseOk(@NonNull T ans) {
        return true;
    }
}
