/*
 * Tags which kind of message, plain push or in-app, an open-URL or deep-link callback came from.
 */
package com.ixlera.sdk.injector.callback;

public enum IxleraSource {
    SIMPLE_PUSH,
    IN_APP_MESSAGE
}
