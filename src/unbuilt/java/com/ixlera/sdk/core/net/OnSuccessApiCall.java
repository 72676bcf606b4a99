/*
 * Fires a data-less success listener on each result before BasicApiCall's own result handling.
 * Errors keep the base class behaviour unchanged.
 */
package com.ixlera.sdk.core.net;

import io.reactivex.rxjava3.core.Observable;

public class OnSuccessApiCall<T> extends BasicApiCall<T> {

    private final OnSuccessListener successListener;

    @Override
    public void onResult(T result) {
        successListener.onSuccess();
        super.onResult(result);
    }

    public OnSuccessApiCall(Observable<T> apiCall, OnSuccessListener successListener) {
        super(apiCall);
        this.successListener = successListener;
    }
}
