package com.evlavo.toyotaapp2.network;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.models.mosakit_response_model.MosakitResponseModel;
import com.evlavo.toyotaapp2.utils.ParserHelper;

/**
 * Parser for all Mosakit server calls. Extend this for specific data.
 *
 * @param <T> Generic data type
 */
public abstract class MosakitCallback<T extends MosakitResponseModel> extends Callback<T> {
    protected MosakitCallback() {
        // SOAP parsing with two retries and no minimum response delay.
        super(ParserHelper.ParserType.MOSAKIT_SOAP, 2, 0);
    }

    @Override
    protected boolean isResponseOk(@NonNull T ans) {
        return true;
    }
}
