package com.ixlera.sdk.client.model;

/**
 * Body of a request to change the e-mail address of a Facebook account.
 */
public final class RequestFacebookEmailChange {
}
