package com.ixlera.sdk.injector.inapp.persistence.storage;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores dates of the in-app tables as epoch milliseconds; null stays null both ways.
 */
public class TimeStampConverter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
