package com.ixlera.sdk.client.model;

/**
 * Body of a request to change the client's e-mail address.
 */
public final class EmailChangeRequestBody {
}
