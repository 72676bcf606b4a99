package com.ixlera.sdk;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formatting utility for dates that returns date in ISO format as default. User can provide own
 * date format if needed.
 */
public class IsoDateFormatter {
    private final String pattern;

    private Date date;

    /**
     * Creates a formatter for the given date using the default pattern.
     *
     * @param date date to format.
     */
    public IsoDateFormatter(Date date) {
        // "HH" is the 0-23 hour field, so midnight prints as 00. "XXX" prints the zone offset,
        // which is "Z" for UTC and "+hh:mm" or "-hh:mm" for other zones.
        this.pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
        this.date = date;
    }

    /**
     * Format date using default date format and user provided time zone.
     *
     * @param timeZone time zone to use during formatting.
     * @return formated date.
     */
    public String format(TimeZone timeZone) {
        return format(pattern, timeZone);
    }

    /**
     * Format date using user provided date format and user provided time zone.
     *
     * @param datePattern pattern to format the date with.
     * @param timeZone    time zone to use during formatting.
     * @return formated date.
     */
    @SuppressLint("SimpleDateFormat")
    public String format(String datePattern, TimeZone timeZone) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe.
        DateFormat dateFormat = new SimpleDateFormat(datePattern);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(this.date);
    }
}
