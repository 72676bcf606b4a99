package com.ixlera.sdk;

import com.ixlera.sdk.error.ApiError;

/**
 * Callback that receives only an error.
 */
public interface ApiErrorCallback {
    /**
     * Invoked when an error occurs.
     * @param error the error
     */
    void onError(ApiError error);
}
