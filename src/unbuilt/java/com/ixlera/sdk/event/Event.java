/*
 * Base class for analytics events: it holds the type, action, label, params, client params and
 * time under Gson names. Constructors shorten the label and copy the caller's params without
 * reserved keys. Later setters add source, email or identifier params and throw on keys that are
 * already present, while addOperatingSystem just skips an existing one. Equality compares every
 * field but treats times less than 50 ms apart as equal, while the hash uses only type, action and
 * label.
 */
package com.ixlera.sdk.event;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.DeviceInfo;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.event.model.EventSource;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class Event implements Serializable {

    @SerializedName("action")
    private final String action;
    // Set from outside after construction; null until setClientParams is called.
    @SerializedName("client")
    private HashMap<String, Object> clientParams;
    // Null until setEventTime is called; equals never matches an event that has no time to another
    // object, only to itself.
    @SerializedName("time")
    private Date eventTime;
    @SerializedName("label")
    protected final String label;
    // Never null. Constructors fill it with filtered caller params and the setters add to it;
    // getParams returns this same map.
    @SerializedName("params")
    protected final HashMap<String, Object> params = new HashMap<>();
    @SerializedName("type")
    protected final String type;

    public enum EventParam {
        SOURCE("source"),
        CUSTOM_IDENTIFY("customIdentify"),
        CUSTOM_EMAIL("email"),
        OS("os");

        private final String value;

        EventParam(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // Keys that callers may not supply; filterReservedParams drops them when they arrive in
    // constructor params.
    public enum ReservedParamKey {
        MODIFIED_BY("modifiedBy"),
        API_KEY("apiKey"),
        EVENT_UUID("eventUUID"),
        IP("ip"),
        TIME("time"),
        BP_ID("businessProfileId");

        private final String key;

        public static String getKey(ReservedParamKey key) {
            return key.key;
        }

        ReservedParamKey(String key) {
            this.key = key;
        }
    }

    public Event(String type, String action, String label, TrackerParams params) {
        // A null TrackerParams becomes null params, which the main constructor treats as none.
        this(type, action, label, params != null ? params.getParams() : null);
    }

    public Event(String type, String action, String label, HashMap<String, Object> params) {
        this.type = type;
        this.label = truncateLabel(label);
        this.action = action;
        if (params != null) {
            // The caller's entries are copied into this event's own map, so later changes to the
            // caller's map do not reach it.
            this.params.putAll(filterReservedParams(params));
        }
    }

    public void setClientParams(HashMap<String, Object> clientParams) {
        this.clientParams = clientParams;
    }

    // Throws if an email param is already present, for example one passed in through the
    // constructor params.
    public void setCustomEmail(String email) {
        putCustomParam(EventParam.CUSTOM_EMAIL.getValue(), email);
    }

    public void setCustomIdentifier(String identifier) {
        putCustomParam(EventParam.CUSTOM_IDENTIFY.getValue(), identifier);
    }

    // Builds a new map without reserved keys and logs each key it drops; for example {apiKey: x,
    // color: red} yields {color: red}.
    private HashMap<String, Object> filterReservedParams(HashMap<String, Object> params) {
        List<String> notAllowedKeys = Arrays.asList(ReservedParamKey.getKey(ReservedParamKey.API_KEY), ReservedParamKey.getKey(ReservedParamKey.IP),
                ReservedParamKey.getKey(ReservedParamKey.EVENT_UUID), ReservedParamKey.getKey(ReservedParamKey.BP_ID), ReservedParamKey.getKey(ReservedParamKey.TIME), ReservedParamKey.getKey(ReservedParamKey.MODIFIED_BY));

        HashMap<String, Object> filteredParams = new HashMap<>();

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (notAllowedKeys.contains(key)) {
                SdkLog.logError(this, "Parameter key " + key + " is reserved for this type of event. Please choose different key name for your custom parameter.");
            } else {
                filteredParams.put(key, value);
            }
        }
        return filteredParams;
    }

    // Unlike the custom setters, this keeps an existing os value instead of throwing.
    public void addOperatingSystem() {
        if (!params.containsKey(EventParam.OS.getValue())) {
            params.put(EventParam.OS.getValue(), DeviceInfo.DeviceInfoConstants.platform);
        }
    }

    private void putCustomParam(String key, String value) {
        // Any existing value blocks the write, so a second call to setCustomEmail throws.
        if (params.containsKey(key)) {
            throw new IllegalArgumentException("Param key: `" + key + "` is reserved. Please choose different key name.");
        } else {
            params.put(key, value);
        }
    }

    // Null-aware equality: two nulls match, and a null never matches a non-null value.
    private boolean valuesEqual(Object a, Object b) {
        if (b == null && a == null) {
            return true;
        }
        return a != null && a.equals(b);
    }

    // Keeps at most the first 64 characters, so a 100-character label is stored as 64; null
    // becomes an empty string.
    private String truncateLabel(String label) {
        if (label != null) {
            return label.substring(0, Math.min(label.length(), 64));
        }
        return "";
    }

    public void setMobileAppSource() {
        putCustomParam(EventParam.SOURCE.getValue(), EventSource.MOBILE_APP.getSource());
    }

    // Because of the 50 ms window, equality does not chain: with times 0, 40 and 80 ms, the first
    // two are equal and so are the last two, but the first and third are not.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event event = (Event) o;

        // Event times closer than 50 ms count as the same.
        return valuesEqual(type, event.getType()) &&
                valuesEqual(label, event.getLabel()) &&
                valuesEqual(action, event.getAction()) &&
                valuesEqual(params, event.getParams()) &&
                valuesEqual(clientParams, event.getClientParams()) &&
                eventTime != null &&
                event.getEventTime() != null && Math.abs(eventTime.getTime() - event.getEventTime().getTime()) < 50;
    }

    public String getAction() {
        return action;
    }

    public HashMap<String, Object> getClientParams() {
        return clientParams;
    }

    public Date getEventTime() {
        return eventTime;
    }

    public String getLabel() {
        return label;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Leaves out the time, since equals() treats events a few ms apart as equal.
        return Objects.hash(type, action, label);
    }

    public void setEventTime(Date eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public String toString() {
        // Leaves out clientParams, so two events that differ only in client data print the same.
        return " | Custom params: " + params.toString() + " | Action: " + action + " | Type: " + type + " | Label: " + label + " | Time: " + eventTime;
    }
}
