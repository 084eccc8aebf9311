package com.evlavo.toyotaapp2.network;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.utils.ParserHelper;

/**
 * Parser for Generic calls. Extend this for specific data.
 *
 * @param <T> Generic data type
 */
public abstract class GeneralCallback<T> extends Callback<T> {
    protected GeneralCallback() {
        // JSON parsing, two retries and no delay. Any non-null parsed result is accepted.
        super(ParserHelper.ParserType.JSON, 2, 0);
    }

    @Override
    protected boolean isResponseOk(@NonNull T ans) {
        return true;
    }
}
