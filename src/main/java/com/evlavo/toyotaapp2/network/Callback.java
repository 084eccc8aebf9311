/*
 * Turns OkHttp callbacks into typed results: a successful body is parsed with the configured
 * parser into the subclass's type argument and passed to onResponse(T), and cancellation,
 * transport errors, HTTP errors, parse errors and rejected results end in onFailure(FailureCode).
 * Retries clone the call and enqueue this same instance, so one counter spans all attempts.
 */
package com.evlavo.toyotaapp2.network;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.evlavo.toyotaapp2.utils.Debug;
import com.evlavo.toyotaapp2.utils.ParserHelper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Generic retrofit-like callback for parsing server response.
 * Extend this class based on the backend parser expected.
 *
 * @param <T> Generic data type
 */
public abstract class Callback<T> implements okhttp3.Callback {
    private final ParserHelper.ParserType parser;

    private int maxRetry;
    private int count;
    private long minResponseTime;
    /**
     * Set once at construction, not per attempt, so the minimum delay is measured from when the
     * callback was built.
     */
    private long requestTime;

    public Callback(ParserHelper.ParserType parser, int maxRetry, long minResponseTime) {
        this.maxRetry = maxRetry;
        this.minResponseTime = minResponseTime;
        this.parser = parser;
        requestTime = System.currentTimeMillis();

    }

    public Callback(ParserHelper.ParserType parser) {
        this(parser, 2, 1500L);
    }

    public Callback() {
        this(ParserHelper.ParserType.XML);
    }

    /**
     * Final failure to respond from server
     */
    public abstract void onFailure(FailureCode errorCode);


    /**
     * Server has responded and parsing was successful
     */
    public abstract void onResponse(@NonNull T data);

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (call.isCanceled()) {
            onFailure(FailureCode.REQUEST_CANCELLED);
            return;
        }
        // With maxRetry 2 the counter reads 0, 1, 2 on successive failures, so the request is sent
        // at most three times; with maxRetry 0 the counter is never touched.
        if (!shouldRetry() || count++ >= maxRetry) {
            onFailure(FailureCode.REQUEST_FAILURE);
        } else {
            Call newCall = call.clone();
            newCall.enqueue(Callback.this);
        }
    }


    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // E.g. minResponseTime 1500 and a response 400 ms after construction sleeps 1100 ms; at
        // 2000 ms the negative delay becomes 0. The sleep blocks the thread delivering the
        // callback.
        long diff = response.receivedResponseAtMillis() - requestTime;
        long delay = minResponseTime - diff;
        if (shouldDelayResponse()) {
            try {
                Thread.sleep(delay >= 0 ? delay : 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (response.isSuccessful() && response.body() != null) {
            String respody = response.body().string();
            Debug.log("body = " + respody);
            T answer;
            try {
                // Only JsonSyntaxException is caught, leading to a retry or PARSER_FAILURE.
                answer = (T) ParserHelper.parse(parser, respody, getType());
            } catch (JsonSyntaxException ex) {
                ex.printStackTrace();
                if (shouldRetry() && count++ < maxRetry) {
                    Call newCall = call.clone();
                    newCall.enqueue(Callback.this);
                    return;
                } else {
                    onFailure(FailureCode.PARSER_FAILURE);
                    return;
                }
            }
            // A null or rejected result fails at once, with no retry.
            if (answer != null && isResponseOk(answer)) {
                onResponse(answer);
            } else {
                onFailure(FailureCode.RESPONSE_FAILURE);
            }
        } else {
            if (!shouldRetry() || count++ >= maxRetry) {
                onFailure(FailureCode.RESPONSE_FAILURE);
            } else {
                Call newCall = call.clone();
                newCall.enqueue(Callback.this);
            }
        }
    }

    private boolean shouldDelayResponse() {
        return minResponseTime > 0;
    }

    private boolean shouldRetry() {
        return maxRetry > 0;
    }

    /**
     * Takes the first type argument of the runtime class's direct superclass, so T must be fixed
     * there, e.g. new GeneralCallback<List<CarBook>>() {} yields List<CarBook>.
     */
    private Type getType() {
        return ((ParameterizedType) Objects.requireNonNull(this.getClass().getGenericSuperclass())).getActualTypeArguments()[0];
    }


    protected boolean isResponseOk(@NonNull T ans) {
        return true;
    }

}
