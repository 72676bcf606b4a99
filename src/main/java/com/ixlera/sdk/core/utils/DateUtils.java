/*
 * Returns Dates for now, 24 hours ahead and two minutes ahead, each read from a fresh Calendar in
 * the default time zone.
 */
package com.ixlera.sdk.core.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    public static Date getDatePlus24Hours() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, 24);
        return calendar.getTime();
    }

    public static Date getDatePlus2Minutes() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 2);
        return calendar.getTime();
    }
}
