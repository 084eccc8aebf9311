/*
 * Root of every response model: it holds a nullable FailureCode set by the constructor or the
 * setter. A null code means success, which isResponseOk reports.
 */
package com.evlavo.toyotaapp2.models.response_model;

import androidx.annotation.Nullable;
import androidx.room.Ignore;

import com.evlavo.toyotaapp2.network.FailureCode;

public abstract class ResponseModel
{
    @Ignore
    private FailureCode failureCode;

    public ResponseModel(FailureCode failureCode)
    {
        this.failureCode = failureCode;
    }

    @Nullable
    public final FailureCode getFailureCode()
    {
        return failureCode;
    }

    public final void setFailureCode(@Nullable FailureCode failureCode)
    {
        this.failureCode = failureCode;
    }

    /**
     * True only while no failure code is set; setFailureCode(null) turns a failed response back
     * into an OK one.
     */
    public final boolean isResponseOk()
    {
        return failureCode == null;
    }
}
