package com.ixlera.sdk;

/**
 * Callback that receives only a success result.
 */
public interface SuccessCallback<T> {
    /**
     * Invoked on success with the result.
     * @param data the result
     */
    void onSuccess(T data);
}
