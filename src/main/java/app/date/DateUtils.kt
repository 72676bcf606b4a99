/*
 * Shares ISO-8601 formatters for the US locale: a UTC pattern with milliseconds and a literal Z,
 * and one offset pattern in both the default zone and UTC. parseIso truncates a date to whole
 * seconds, and formatIso writes the UTC form with milliseconds.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    @JvmField
    val utcMillisFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @JvmField
    val localOffsetFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    @JvmField
    val utcOffsetFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Formats [date] with the local offset pattern and parses the result back with the UTC one. */
    @JvmStatic
    fun parseIso(date: Date): Date {
        val format = localOffsetFormat.format(date)
        // The text carries its own offset, so the instant survives and only the milliseconds drop,
        // e.g. 12:00:00.750 at +02:00 returns 10:00:00.000 UTC.
        val parse = utcOffsetFormat.parse(format)
        requireNotNull(parse) { "Date parsing failed for: $format" }
        return parse
    }

    @JvmStatic
    fun formatIso(date: Date): String = utcMillisFormat.format(date)
}
