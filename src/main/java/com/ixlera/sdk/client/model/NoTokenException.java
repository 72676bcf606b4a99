package com.ixlera.sdk.client.model;

/**
 * Used internally to indicate lack of token.
 */
public class NoTokenException extends Exception {
}
