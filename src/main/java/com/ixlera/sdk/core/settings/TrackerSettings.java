/*
 * Groups event-tracker options: backend time sync, batch size bounds, an auto-flush timeout, event
 * names that trigger a flush, and nested auto and declarative tracking settings. The setters clamp
 * their input, but the public fields can also be written directly without any checks.
 */
package com.ixlera.sdk.core.settings;

import java.util.Arrays;
import java.util.List;

public class TrackerSettings {

    private static final int AUTO_FLUSH_TIMEOUT_MIN = 50;
    private static final int MIN_BATCH_TO_SEND = 10;
    private static final int MAX_BATCH_TO_SEND = 100;

    public boolean isBackendTimeSyncRequired = true;

    public int minBatchSize = MIN_BATCH_TO_SEND;
    public int maxBatchSize = MAX_BATCH_TO_SEND;
    public int autoFlushTimeout = 5000;

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws; to change the events, assign
     * a new list.
     */
    public List<String> eventsTriggeringFlush = Arrays.asList(
            "push.click",
            "push.view",
            "push.notView",
            "push.button.click",
            "push.dismiss");

    public TrackerAutoTrackingSettings autoTracking = new TrackerAutoTrackingSettings();
    public TrackerDeclarativeTrackingSettings tracking = new TrackerDeclarativeTrackingSettings();

    public void setMinimumBatchSize(int minBatchSize) {
        // Clamps into 1..100. For example, 0 or -5 becomes 1 and 250 becomes 100.
        // MIN_BATCH_TO_SEND is only the starting value, not the floor.
        this.minBatchSize = Math.max(minBatchSize, 1);
        if (this.minBatchSize > MAX_BATCH_TO_SEND) {
            this.minBatchSize = MAX_BATCH_TO_SEND;
        }
    }

    public void setMaximumBatchSize(int maxBatchSize) {
        this.maxBatchSize = Math.max(maxBatchSize, 1);
        if (this.maxBatchSize > MAX_BATCH_TO_SEND) {
            this.maxBatchSize = MAX_BATCH_TO_SEND;
        }
    }

    public void setAutoFlushTimeout(int autoFlushTimeout) {
        // Floors the timeout at 50. For example, 10 becomes 50 and 5000 stays 5000.
        this.autoFlushTimeout = Math.max(autoFlushTimeout, AUTO_FLUSH_TIMEOUT_MIN);
    }
}
