/*
 * Gives Date values relative to the current instant or to a given date. Each one is built from a
 * fresh Calendar in the default time zone and locale, so every call returns a new object and no
 * state is shared.
 */
package com.ixlera.sdk;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static Date now() {
        final Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    public static Date plusOneMillisecond(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The millisecond carries into the seconds, so 10:15:30.999 becomes 10:15:31.000.
        calendar.add(Calendar.MILLISECOND, 1);
        return calendar.getTime();
    }

    public static Date after24Hours() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 24);
        return calendar.getTime();
    }

    public static Date after2Minutes() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 2);
        return calendar.getTime();
    }
}
