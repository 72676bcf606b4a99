/*
 * Calls a constructor-supplied success callback for each emitted item, before the action listener
 * that execute registered, without passing the item to either.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.SuccessCallback;
import io.reactivex.rxjava3.core.Observable;


public class SuccessApiCall<T> extends BasicApiCall<T> {

    private final SuccessCallback successListener3;

    @Override
    public void notifySuccess(T data) {
        successListener3.onSuccess();
        super.notifySuccess(data);
    }

    public SuccessApiCall(Observable<T> observable, SuccessCallback successListener) {
        super(observable);
        this.successListener3 = successListener;
    }
}
