/*
 * Lists four origins a push registration can come from.
 */
package com.ixlera.sdk.core.types.enums;

public enum PushRegistrationOrigin {

    PERIODIC_JOB,
    CLIENT_CONTEXT_CHANGE,
    SECURITY_REASON,
    APP_STARTED
}
