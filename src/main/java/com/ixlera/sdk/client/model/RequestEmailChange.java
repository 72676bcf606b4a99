package com.ixlera.sdk.client.model;

/**
 * Body of a request to change the e-mail address of a password account.
 */
public final class RequestEmailChange {
}
