package com.evlavo.toyotaapp2.network;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.models.response_model.RecallResponseModel;
import com.evlavo.toyotaapp2.utils.ParserHelper;

/**
 * Parser for all Recall checks.
 *
 * @param <T> Generic data type
 */
public abstract class RecallCallback<T extends RecallResponseModel> extends Callback<T> {
    protected RecallCallback() {
        super(ParserHelper.ParserType.RECALL_CHECK, 2, 0);
    }

    @Override
    protected boolean isResponseOk(@NonNull T ans) {
        // Only "ok", in any case, is accepted. Unlike EvlavoCallback, "Nothing" counts as a
        // failure.
        return "ok".equalsIgnoreCase(ans.getErrorMsg());
    }
}
