/*
 * Enumerates the statuses carried by AuthConditions; apart from SUCCESS and UNAUTHORIZED, each
 * name ends in REQUIRED.
 */
package com.ixlera.sdk.client.model;

public enum ConditionalAuthenticationStatus {
    SUCCESS,
    UNAUTHORIZED,
    ACTIVATION_REQUIRED,
    PIN_ACTIVATION_REQUIRED,
    REGISTRATION_REQUIRED,
    APPROVAL_REQUIRED,
    TERMS_ACCEPTANCE_REQUIRED,
    MFA_REQUIRED;

    private ConditionalAuthenticationStatus() {

    }
}
