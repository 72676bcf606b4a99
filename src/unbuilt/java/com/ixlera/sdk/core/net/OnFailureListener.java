package com.ixlera.sdk.braretro.net;

import com.ixlera.sdk.error.ApiError;

/**
 * Receives errors already wrapped as ApiError.
 */
public interface OnFailureListener {

    void onFailure(ApiError error);

}
