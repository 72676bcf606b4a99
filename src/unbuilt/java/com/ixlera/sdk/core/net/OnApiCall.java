/*
 * Wraps an API observable with two listeners. Each result first fires the success listener, which
 * gets no data, and then the BasicApiCall result handling. Each error is wrapped in an ApiError
 * for the failure listener before the base error handling runs.
 */
package com.ixlera.sdk.core.net;

import androidx.annotation.NonNull;

import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;

public class OnApiCall<T> extends BasicApiCall<T> {

    private final OnSuccessListener successListener;
    private final OnFailureListener failureListener;

    @Override
    public void onResult(T result) {
        // The listener runs before super, so an exception thrown by it skips the base result
        // handling.
        successListener.onSuccess();
        super.onResult(result);
    }

    @Override
    public void onError(Throwable throwable) {
        ApiError apiError = new ApiError(throwable);
        failureListener.onFailure(apiError);
        super.onError(throwable);
    }

    public OnApiCall(@NonNull Observable<T> apiCall, @NonNull OnSuccessListener successListener, @NonNull OnFailureListener failureListener) {
        super(apiCall);
        this.successListener = successListener;
        this.failureListener = failureListener;
    }
}
