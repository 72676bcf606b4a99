package com.ixlera.sdk;

import java.util.Date;

/**
 * The SDK's time source: the current time, and the next distinct millisecond after a given time.
 */
public final class Clock {

    private Clock() {
    }

    public static Date now() {
        return new Date();
    }

    public static Date advance(Date date) {
        return new Date(date.getTime() + 1);
    }
}
