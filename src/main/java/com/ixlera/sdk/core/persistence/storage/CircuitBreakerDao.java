/*
 * Declares reactive operations on circuit-breaker records: insert one, delete by identifier, and
 * count those newer than a time.
 */
package com.ixlera.sdk.core.persistence.storage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface CircuitBreakerDao {

    Completable insert2(CircuitBreakerData data);

    Completable deleteByIdentifier(String identifier);

    Single countRecentFailures(String identifier, Long time);
}
