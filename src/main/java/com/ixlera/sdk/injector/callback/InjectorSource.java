/*
 * Lists the kinds of injected content: banner, walkthrough, simple push and in-app message.
 */
package com.ixlera.sdk.injector.callback;

public enum InjectorSource {
    BANNER,
    WALKTHROUGH,
    SIMPLE_PUSH,
    IN_APP_MESSAGE
}
