package com.ixlera.sdk.client.model;

/**
 * Body of a request to delete an account signed in with Facebook.
 */
public final class DeleteAccountByFacebook {
}
