package com.ixlera.sdk.client.model;

/**
 * Body of a request that confirms an activation PIN.
 */
public final class ClientPinConfirmationPayload {
}
