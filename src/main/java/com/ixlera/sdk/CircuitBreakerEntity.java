/*
 * Pairs a non-null string identifier with a non-null Date, forming one circuit breaker row that
 * the DAO binds into SQL. The class has no setters, so both values are fixed at construction.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import java.util.Date;

public class CircuitBreakerEntity {

    @NonNull
    private String identifier;

    @NonNull
    private Date timestamp;

    public CircuitBreakerEntity(@NonNull String identifier, @NonNull Date timestamp) {
        this.identifier = identifier;
        this.timestamp = timestamp;
    }

    @NonNull
    public String getIdentifier() {
        return identifier;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
