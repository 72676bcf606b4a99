/*
 * Hands each result to a typed data listener, then passes it to BasicDataApiCall's own result
 * handling. Errors are left entirely to the base class.
 */
package com.ixlera.sdk.core.net;

import io.reactivex.rxjava3.core.Observable;

public class OnSuccessDataApiCall<T> extends BasicDataApiCall<T> {

    private final OnSuccessDataListener<T> successDataListener;

    @Override
    public void onResult(T data) {
        successDataListener.onSuccess(data);
        super.onResult(data);
    }

    public OnSuccessDataApiCall(Observable<T> apiCall, OnSuccessDataListener<T> successDataListener) {
        super(apiCall);
        this.successDataListener = successDataListener;
    }
}
