package com.ixlera.sdk.injector.inapp.net.model.scheduleTime;

/**
 * Days of a schedule's day ranges, numbered ISO-style as Joda does: 1 for Monday to 7 for Sunday.
 */
public enum Day {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    public static Day getByDayIdentifier(int dayIdentifier) {
        return values()[dayIdentifier - 1];
    }
}
