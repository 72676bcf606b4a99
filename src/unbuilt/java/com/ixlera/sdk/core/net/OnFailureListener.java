/*
 * Callback that receives a failed call's error as an ApiError.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.error.ApiError;

public interface OnFailureListener {

    void onFailure(ApiError error);

}
