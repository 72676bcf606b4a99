package com.ixlera.sdk;

import reactive.Completion;
import reactive.SingleResult;

/**
 * Storage for circuit breaker records, keyed by identifier and time.
 */
public interface CircuitBreakerDao {
    Completion insert2(CircuitBreakerEntity entity);

    Completion delete(String identifier);

    SingleResult<Integer> countSince(String identifier, Long timestamp);
}
