/*
 * Maps content type strings from incoming data to constants, with UNKNOWN for anything
 * unrecognized; contains reuses that lookup to test a string.
 */
package com.ixlera.sdk.injector.net.model;

import androidx.annotation.NonNull;

public enum ContentType {
    TEMPLATE_BANNER("template-banner"),
    SIMPLE_PUSH("simple-push"),
    SILENT_COMMAND("silent-command"),
    SILENT_SDK_COMMAND("silent-sdk-command"),
    IN_APP_TEST("in-app-test"),
    UNKNOWN("unknown");

    ContentType(String type) {
        this.type = type;
    }

    private final String type;

    public String getType() {
        return type;
    }

    @NonNull
    public static ContentType getByType(String type) {
        // Exact, case-sensitive match: "simple-push" gives SIMPLE_PUSH, while "Simple-Push" or
        // null gives UNKNOWN.
        for (ContentType contentType : ContentType.values()) {
            if (contentType.getType().equals(type)) {
                return contentType;
            }
        }
        return UNKNOWN;
    }

    public static boolean contains(String test) {
        boolean result = true;
        ContentType contentType = getByType(test);
        // Any string that resolves to UNKNOWN, including "unknown" itself, counts as not
        // contained.
        if (contentType.equals(UNKNOWN)) {
            result = false;
        }
        return result;
    }
}
