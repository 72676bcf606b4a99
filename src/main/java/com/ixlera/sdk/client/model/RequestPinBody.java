package com.ixlera.sdk.client.model;

/**
 * Body of a request for an activation PIN.
 */
public final class RequestPinBody {
}
