/*
 * Callback signalled on success, with no result data passed.
 */
package com.ixlera.sdk.core.net;

public interface OnSuccessListener {

    void onSuccess();

}
