/*
 * Failure kinds that ApiError picks from the type of throwable it wraps.
 */
package com.ixlera.sdk.error;

public enum ErrorType {
    HTTP_ERROR, NETWORK_ERROR, NO_TOKEN, UNKNOWN
}
