/*
 * Keeps an in-app update deadline as an ISO date-time string in shared preferences under
 * "inapp_cron". prepareTimeLimit stores now plus the configured maximum definition update interval
 * in seconds, and isTimeLimitPassed reports true when nothing is stored or the stored moment is
 * not after now.
 */
package com.ixlera.sdk.injector.inapp.cron;

import com.ixlera.sdk.BaseStorage;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.core.Ixlera;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class InAppCron extends BaseStorage {

    public DateTime getTimeLimit() {
        DateTimeFormatter dtf = ISODateTimeFormat.dateTime();

        String input = sharedPreferences.getString("inapp_cron", null);
        if (input != null) {
            // Parses with the same ISO formatter used for writing; a malformed stored string makes
            // parseDateTime throw, and nothing here catches it.
            return dtf.parseDateTime(input);
        } else {
            return null;
        }
    }

    /**
     * Checks the in-app cron status.
     *
     * @return true if no time limit is stored yet or the stored time limit has already passed, false otherwise
     */
    public Boolean isTimeLimitPassed() {
        DateTime limit = getTimeLimit();
        if (limit == null) {
            return true;
        } else {
            SdkLogger.debug("Cron time limit isPassed: " + !limit.isAfterNow());
            // A limit exactly equal to now already counts as passed.
            return !limit.isAfterNow();
        }
    }

    public void prepareTimeLimit() {
        // With an interval of 3600 prepared at noon, the limit is one o'clock: isTimeLimitPassed
        // is false at half past twelve and true from one o'clock on.
        DateTime newTimeLimit = new DateTime().plusSeconds(Ixlera.settings.inAppMessaging.getMaxDefinitionUpdateIntervalLimit());
        DateTimeFormatter fmt = ISODateTimeFormat.dateTime();
        saveTimeLimit(fmt.print(newTimeLimit));
    }

    public void saveTimeLimit(String input) {
        // apply writes to disk in the background, but reads through these preferences see the new
        // value at once.
        sharedPreferences.edit().putString("inapp_cron", input).apply();
    }
}
