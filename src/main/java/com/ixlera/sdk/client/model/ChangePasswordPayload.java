package com.ixlera.sdk.client.model;

/**
 * Body of a request to change the client's password.
 */
public final class ChangePasswordPayload {
}
