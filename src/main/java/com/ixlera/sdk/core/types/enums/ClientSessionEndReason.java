/*
 * Lists the seven reasons a client session can end.
 */
package com.ixlera.sdk.core.types.enums;

public enum ClientSessionEndReason {

    SESSION_EXPIRATION,
    SECURITY_EXCEPTION,
    USER_SIGN_OUT,
    SYSTEM_SIGN_OUT,
    SESSION_DESTROYED,
    CLIENT_REJECTED,
    USER_ACCOUNT_DELETED
}
