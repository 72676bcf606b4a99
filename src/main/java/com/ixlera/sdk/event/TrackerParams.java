/*
 * Collects event parameters into a map through a chained builder. build wraps that same map, and
 * Event constructors read it through getParams and copy the entries they accept.
 */
package com.ixlera.sdk.event;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"WeakerAccess"})
public class TrackerParams {
    private final HashMap<String, Object> params;

    private TrackerParams(HashMap<String, Object> params) {
        this.params = params;
    }

    // Returns the live map, not a copy, so changes made through it show up in this object.
    public HashMap<String, Object> getParams() {
        return params;
    }

    // Each add overload puts its value into one map, and a repeated key replaces the earlier
    // value. The overload chosen fixes the boxed type, so add(key, 5) stores an Integer and
    // add(key, 5L) stores a Long.
    public static class Builder {
        private final HashMap<String, Object> params = new HashMap<>();

        public Builder add(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, Serializable value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, int value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, long value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, boolean value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, float value) {
            params.put(key, value);
            return this;
        }

        public Builder add(String key, double value) {
            params.put(key, value);
            return this;
        }

        public Builder addAll(HashMap<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * The built object keeps the builder's own map, so later adds through the builder also
         * change params that were already built.
         */
        public TrackerParams build() {
            return new TrackerParams(params);
        }
    }
}
