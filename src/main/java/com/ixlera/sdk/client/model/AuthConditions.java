/*
 * Pairs a ConditionalAuthenticationStatus with its list of conditions. This is the result type of
 * Client.signInConditionally and authenticateConditionally. The fields are public and also have
 * setters, so either route can change them.
 */
package com.ixlera.sdk.client.model;

import java.util.ArrayList;

public class AuthConditions {
    public ConditionalAuthenticationStatus status;
    public ArrayList<Object> conditions;

    public AuthConditions(ConditionalAuthenticationStatus status, ArrayList<Object> conditions) {
        this.status = status;
        this.conditions = conditions;
    }

    public ArrayList<Object> getConditions() {
        return conditions;
    }

    public ConditionalAuthenticationStatus  getStatus() {
        return status;
    }


    public void setConditions(ArrayList<Object> conditions) {
        this.conditions = conditions;
    }

    public void setStatus(ConditionalAuthenticationStatus status) {
        this.status = status;
    }
}
