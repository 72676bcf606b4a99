package com.ixlera.sdk.core.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
    /**
     * Uses HH, so hours run 0 to 23 and midnight prints as 00. XXX prints the zone offset, which
     * is "Z" for UTC and "+hh:mm" or "-hh:mm" for other zones.
     */
    private final String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
    private Date date;

    public String format(TimeZone timeZone) {
        return formatWithPattern(pattern, timeZone);
    }

    @SuppressLint("SimpleDateFormat")
    public String formatWithPattern(String pattern, TimeZone timeZone) {
        // A new formatter on every call, because SimpleDateFormat is not thread-safe and so is
        // never shared.
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    public DateFormatter(Date date) {
        this.date = date;
    }
}
