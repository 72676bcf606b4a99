/*
 * Adds icon, sound, priority and action fields from JSON to the title and body notification, with
 * has-checks so callers can apply only the fields that are present.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.push.model.notification.Priority;

import java.io.Serializable;

public class ComplexNotification extends SimpleNotification implements Serializable {

    @SerializedName("icon")
    private String icon;

    @SerializedName("sound")
    private String sound;

    @SerializedName("priority")
    private String priority;

    @SerializedName("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The raw string is mapped on each call, so the result is never null: a missing or
     * unrecognized priority gives UNKNOWN.
     */
    @NonNull
    public Priority getPriority() {
        return Priority.getPriorityValue(priority);
    }

    public String getSound() {
        return sound;
    }

    public boolean hasAction() {
        return action != null;
    }

    public boolean hasIcon() {
        return icon != null;
    }

    public boolean hasPriority() {
        // True only for a recognized priority: "high" passes, while "urgent" or null fails.
        return priority != null && getPriority() != Priority.UNKNOWN;
    }

    public boolean hasSound() {
        return sound != null;
    }
}
