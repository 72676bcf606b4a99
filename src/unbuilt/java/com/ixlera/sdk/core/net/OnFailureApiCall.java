package com.ixlera.sdk.core.net;

import com.ixlera.sdk.error.ApiError;

/**
 * Only failures reach a listener; results go straight to the base class.
 */
public class OnFailureApiCall<T> extends BasicApiCall<T> {

    private OnFailureListener failureListener;

    @Override
    public void onError(Throwable throwable) {
        ApiError apiError = new ApiError(throwable);
        if (failureListener != null) {
            failureListener.onFailure(apiError);
        }
        super.onError(throwable);
    }

    /**
     * Starts with no observable and no listener, so onError skips the listener unless one is assigned.
     */
    protected OnFailureApiCall() {
        super(null);
    }

}
