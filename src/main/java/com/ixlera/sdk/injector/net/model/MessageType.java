/*
 * Resolves message type strings to the dynamic and static constants, falling back to UNKNOWN, and
 * tests membership through the same lookup.
 */
package com.ixlera.sdk.injector.net.model;

import androidx.annotation.NonNull;

public enum MessageType {
        DYNAMIC_CONTENT("dynamic-content"),
        STATIC_CONTENT("static-content"),
        UNKNOWN("unknown");

        MessageType(String type) {
            this.type = type;
        }

        private final String type;

        public String getType() {
            return type;
        }

        @NonNull
        public static MessageType getByType(String type) {
            // Compares case-sensitively with each type string, so "static-content" gives
            // STATIC_CONTENT, while null or "STATIC-CONTENT" gives UNKNOWN.
            for (MessageType messageType : MessageType.values()) {
                if (messageType.getType().equals(type)) {
                    return messageType;
                }
            }
            return UNKNOWN;
        }

        public static boolean contains(String test) {
            boolean result = true;
            MessageType messageType = getByType(test);
            // The literal "unknown" also maps to UNKNOWN, so contains("unknown") returns false.
            if (messageType.equals(UNKNOWN)) {
                result = false;
            }
            return result;
        }
    }
