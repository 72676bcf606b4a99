/*
 * Adds a second pair of callbacks, fixed at construction, to the action-only call; each success or
 * error reaches them before the listeners passed to execute.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.ErrorCallback;
import com.ixlera.sdk.SuccessCallback;
import com.ixlera.sdk.error.ApiError;
import io.reactivex.rxjava3.core.Observable;


public class CallbackApiCall<T> extends BasicApiCall<T> {

    private final ErrorCallback errorListener2;
    private final SuccessCallback successListener2;

    @Override
    public void notifySuccess(T data) {
        successListener2.onSuccess();
        super.notifySuccess(data);
    }

    @Override
    public void notifyError(Throwable throwable) {
        // This ApiError is separate from the one the superclass builds, so the two error receivers
        // get different objects wrapping the same throwable.
        ApiError apiError = new ApiError(throwable);
        errorListener2.onError(apiError);
        super.notifyError(throwable);
    }

    public CallbackApiCall(@NonNull Observable<T> observable, @NonNull SuccessCallback successListener, @NonNull ErrorCallback errorListener) {
        super(observable);
        this.successListener2 = successListener;
        this.errorListener2 = errorListener;
    }
}
