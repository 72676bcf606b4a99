/*
 * Callback that receives the typed data of a successful call.
 */
package com.ixlera.sdk.core.net;

public interface OnSuccessDataListener<T> {

    void onSuccess(T data);

}
