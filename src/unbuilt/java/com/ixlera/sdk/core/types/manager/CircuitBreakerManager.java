/*
 * Limits attempts for a named source by recording failures in the core database and refusing new
 * attempts when too many fall inside the configured time windows. Failure stamps and window
 * cutoffs both use server time: device time plus ServerTimeManager's offset, fetched on demand
 * when not yet synced. Records are keyed by API key suffix, client id and source, and
 * clearFailures deletes all records under that key.
 */
package com.ixlera.sdk.core.types.manager;

import com.ixlera.sdk.DateTimeValue;
import com.ixlera.sdk.InstantValue;
import com.ixlera.sdk.SchedulerProvider;
import com.ixlera.sdk.TextFormatter;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.storage.CircuitBreakerData;
import com.ixlera.sdk.core.persistence.storage.IxleraCoreDatabase;
import com.ixlera.sdk.core.types.model.CircuitBreakerConfig;

import java.util.Calendar;
import java.util.Date;

public class CircuitBreakerManager {

    private final IxleraCoreDatabase database;
    CircuitBreakerConfig config;

    private final ServerTimeManager serverTimeManager;

    private String buildKey(String source) {
        String clientUuid = Client.getUuid();
        String apiKey = Ixlera.getClientApiKey();
        // Takes the last five characters of the API key, so a key shorter than five characters
        // throws. For key "abcdefghij" and client "u1" the prefix is "fghij_u1", which
        // TextFormatter.concat joins to the source with "_".
        return TextFormatter.concat(new StringBuilder().append(apiKey.substring(apiKey.length() - 5)).append("_")
                .append(clientUuid), "_", source);
    }

    public void clearFailures(String source) {
        database.circuitBreakerDao().delete(buildKey(source)).await();
    }

    private Integer getFailureCount(String source, Integer seconds) {
        Date currentTime = currentServerTime();
        String key = buildKey(source);

        DateTimeValue baseTime = new DateTimeValue(currentTime);
        // Counts failures since now minus the window; a 60-second window at 12:00:00 counts those
        // since 11:59:00.
        InstantValue timeThreshold = baseTime.minusSeconds(seconds);

        long thresholdMillis = timeThreshold.getMillis();

        return database.circuitBreakerDao().countSince(key, thresholdMillis).runOn(SchedulerProvider.io()).get();
    }

    private Date now() {
        return Calendar.getInstance().getTime();
    }

    private Date currentServerTime() {
        if (serverTimeManager.isSynced()) {
            return serverTimeManager.toServerTime(now());
        } else {
            // An unsynced clock triggers a fetch first. If the fetch fails, the offset stays as it
            // was (zero before any success), so plain device time is used.
            serverTimeManager.fetchServerTime();
            return serverTimeManager.toServerTime(now());
        }
    }

    public CircuitBreakerManager(CircuitBreakerConfig circuitBreakerConfig) {
        this.database = IxleraCoreDatabase.getInstance(Ixlera.getApplicationContext());
        this.config = circuitBreakerConfig;
        this.serverTimeManager = ServerTimeManager.getInstance();
    }

    /**
     * Each window has its own limit: one failure in the first, two in the second or three in the
     * third blocks the source, and a null period skips that check. With periods of 60, 600 and
     * 3600 seconds and one failure five minutes ago, the counts are 0, 1 and 1, so the source is
     * allowed.
     */
    public boolean isAllowed(String source) {
        Integer secondsWindow1 = config.firstPeriod;

        if (secondsWindow1 != null) {
            Integer countWindow1 = getFailureCount(source, secondsWindow1);
            if (countWindow1 >= 1) {
                return false;
            }
        }

        Integer secondsWindow2 = config.secondPeriod;

        if (secondsWindow2 != null) {
            Integer countWindow2 = getFailureCount(source, secondsWindow2);
            if (countWindow2 >= 2) {
                return false;
            }
        }

        Integer secondsWindow3 = config.thirdPeriod;

        if (secondsWindow3 != null) {
            Integer countWindow3 = getFailureCount(source, secondsWindow3);
            if (countWindow3 >= 3) {
                return false;
            }
        }

        return true;
    }

    /**
     * Failures are stamped with server time, the same clock the counts are taken against.
     */
    public void recordFailure(String source) {
        String key = buildKey(source);
        Date currentTime = currentServerTime();
        CircuitBreakerData circuitBreakerData = new CircuitBreakerData(key, currentTime);

        database.circuitBreakerDao().insert(circuitBreakerData).await();
    }
}
