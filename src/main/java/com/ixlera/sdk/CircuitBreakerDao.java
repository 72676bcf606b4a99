/*
 * Declares reactive storage calls for circuit breaker rows: insert a row, delete rows by
 * identifier, and count an identifier's rows newer than a timestamp.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface CircuitBreakerDao {
    Completable insert2(CircuitBreakerEntity entity);

    Completable delete(String identifier);

    Single<Integer> countSince(String identifier, Long timestamp);
}
