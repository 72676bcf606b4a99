/*
 * Rate-limits actions per scope by storing a timestamped row for each recorded action and counting
 * rows inside up to three trailing time windows. Callers check isAllowed, and counts rise only
 * through record, which inserts a row. Rows are keyed by buildKey and stamped with server-adjusted
 * time from getNow. countRecent uses the same key and clock, so stored rows and window bounds line
 * up. Every database call here blocks the calling thread until it finishes.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.storage.IxleraCoreDatabase;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

import unnamed.Utils;

public class CircuitBreakerGuard {

    CircuitBreakerOptions options;

    /**
     * Obtained from the Ixlera application context when the guard is constructed.
     */
    private final IxleraCoreDatabase database = IxleraCoreDatabase.getDatabase(Ixlera.getApplicationContext());
    private final ServerTimeSync timeProvider = ServerTimeSync.getInstance();

    /**
     * Window bounds and record() use server time, syncing first if needed.
     */
    private Date getNow() {
        if (timeProvider.isSynced()) {
            return timeProvider.toServerTime(currentDate());
        } else {
            timeProvider.sync();
            return timeProvider.toServerTime(currentDate());
        }
    }

    /**
     * Deletes rows whose identifier equals the key built by buildKey for scope.
     */
    public void reset(String scope) {
        database.getCoreDao()
            .delete(buildKey(scope))
            .await();
    }

    /**
     * Counts the scope's rows stamped after now minus the given seconds. Example: now at 100000 ms
     * with seconds 10 gives a bound of 90000 ms, so only rows after 90000 count. The query is
     * subscribed on SchedulerSuppliers.IO, and blockingGet waits for it and rethrows any query
     * error.
     */
    private Integer countRecent(String scope, Integer seconds) {
        Date now = getNow();
        final String currentKey = buildKey(scope);
        final DateTime from = new DateTime(now).minusSeconds(seconds);
        return database.getCoreDao().countSince(
            currentKey,
            from.getMillis()
        )
            .subscribeOn(SchedulerSuppliers.IO)
            .blockingGet();
    }

    // Key: last five characters of the API key, the client UUID and the scope
    private String buildKey(String scope) {
        final String deviceId = Client.getUuid();
        // The API key must have at least five characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        final String brandKey = Ixlera.getClientApiKey();
        return Utils.appendTwoStrings(
            new StringBuilder().append(brandKey.substring(brandKey.length() - 5)).append("_").append(deviceId),
            "_",
            scope
        );
    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }

    public CircuitBreakerGuard(CircuitBreakerOptions options) {
        this.options = options;
    }

    // Blocks once any configured time window already holds its limit of records
    public boolean isAllowed(String scope) {

        // Windows are checked short, then medium, then long, and a null window is skipped. The
        // limits are 1, 2 and 3 rows. Example: a mediumWindow of 10 with records 3 and 8 seconds
        // ago counts 2, so the call returns false.
        if (options.shortWindow != null) {
            Integer past1Sec = countRecent(scope, options.shortWindow);
            if (past1Sec >= 1) {
                return false;
            }
        }

        if (options.mediumWindow != null) {
            Integer past10Sec = countRecent(scope, options.mediumWindow);
            if (past10Sec >= 2) {
                return false;
            }
        }

        // When a long window is set, its count alone decides the result; with no windows set,
        // every call is allowed.
        if (options.longWindow != null) {
            Integer past30sec = countRecent(scope, options.longWindow);
            return past30sec < 3;
        }

        return true;
    }

    public void record(String scope) {

        // The stored row uses the same key and server clock that countRecent reads, so the next
        // isAllowed call sees it.
        final String state = buildKey(scope);

        Date now = getNow();
        database.getCoreDao().insert2(
            new CircuitBreakerEntity(
                state,
                now
            )
        )
            .await();
    }
}
