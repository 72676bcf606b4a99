/*
 * Holds one circuit-breaker record: an identifier and the moment it was recorded, both set in the
 * constructor and never changed, since there are no setters.
 */
package com.ixlera.sdk.core.persistence.storage;

import androidx.annotation.NonNull;

import java.util.Date;

public class CircuitBreakerData {

    @NonNull
    private String identifier;

    @NonNull
    private Date timestamp;

    public CircuitBreakerData(@NonNull String identifier, @NonNull Date timestamp) {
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
