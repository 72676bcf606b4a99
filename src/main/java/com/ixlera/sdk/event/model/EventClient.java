/*
 * Holds a client UUID in a map under the reserved "uuid" key, so it can be attached to events as
 * client parameters. Instances are built only through from(), and callers read back either the
 * UUID or a copy of the whole map.
 */
package com.ixlera.sdk.event.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

public final class EventClient implements Serializable {
    private final HashMap<String, Object> map;

    public enum ReservedKey {
        UUID("uuid"),
        ID("customIdentify");
        private final String key;

        ReservedKey(String key) {
            this.key = key;
        }

        /**
         * Matches the exact, case-sensitive key string. A null argument returns false, because
         * each reserved key is a non-null literal.
         */
        public static boolean contains(String string) {
            for (ReservedKey reservedKey : values()) {
                if (reservedKey.getKey().equals(string)) {
                    return true;
                }
            }
            return false;
        }

        public String getKey() {
            return this.key;
        }
    }

    private EventClient(@NonNull String uuid) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.map = hashMap;
        hashMap.put(ReservedKey.UUID.getKey(), uuid);
    }

    public static EventClient from(String clientUuid) {
        return new EventClient(clientUuid);
    }

    public String getUuid() {
        return (String) this.map.get(ReservedKey.UUID.getKey());
    }

    /**
     * HashMap.clone makes a shallow copy: callers may add entries without touching this map, but
     * the stored values are shared.
     */
    public HashMap<String, Object> toHashMap() {
        return (HashMap) this.map.clone();
    }
}
