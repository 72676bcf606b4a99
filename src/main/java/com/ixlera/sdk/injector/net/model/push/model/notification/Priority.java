/*
 * Maps priority strings to constants, each pairing a numeric priority value with an Android
 * NotificationManager importance level; a null or unmatched string resolves to UNKNOWN.
 */
package com.ixlera.sdk.injector.net.model.push.model.notification;

import android.app.NotificationManager;

import androidx.annotation.NonNull;

import java.util.Locale;

public enum Priority {

    NORMAL("NORMAL", 0, NotificationManager.IMPORTANCE_DEFAULT),
    HIGH("HIGH", 1, NotificationManager.IMPORTANCE_HIGH),
    /**
     * UNKNOWN can read NORMAL's importance because enum constants are created in declaration
     * order, so NORMAL already exists at this point.
     */
    UNKNOWN("UNKNOWN", 0, NORMAL.getImportance());

    private final String apiName;
    private final int priorityValue;
    private final int importance;

    Priority(String apiName, int priorityValue, int importance) {
        this.apiName = apiName;
        this.priorityValue = priorityValue;
        this.importance = importance;
    }

    public String getApiName() {
        return apiName;
    }

    public int getImportance() {
        return importance;
    }

    @NonNull
    public static Priority getPriorityValue(String apiName) {
        for (Priority priority : Priority.values()) {
            // A null name skips every comparison and ends at UNKNOWN; otherwise "high" upper-cases
            // to "HIGH" and returns HIGH.
            if (apiName != null) {
                // toUpperCase(Locale.ROOT) ignores the default locale, so letters such as 'i'
                // upper-case to ASCII.
                if (priority.getApiName().equals(apiName.toUpperCase(Locale.ROOT))) {
                    return priority;
                }
            }
        }
        return UNKNOWN;
    }

    public int getPriorityValue() {
        return priorityValue;
    }
}
