package com.ixlera.sdk.core.utils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Gson TypeAdapter that reads ISO 8601 date strings, including the 'Z' suffix
 * for UTC, and writes dates as ISO 8601 strings in UTC.
 */
public final class UtcDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Writes always use UTC, so output always ends in "Z".
     */
    private final TimeZone utc = TimeZone.getTimeZone("UTC");

    /**
     * Formats the specified {@link java.util.Date}
     * into an ISO8601 formatted string representation.
     *
     * @param date         The date to format
     * @param millis       {@code true} to add milliseconds to the string.
     * @param tz           The timezone used when formatting.
     * @return an {@code ISO8601} formatted {@code String}, in the format: {@code yyyy-MM-ddThh:mm:ss[.sss]Z}.
     */
    private static String formatIso8601(Date date, boolean millis, TimeZone tz) {
        Calendar calendar = new GregorianCalendar(tz, Locale.US);
        calendar.setTime(date);

        // Capacity is only a sizing hint: 19 characters, plus 4 with millis, plus 1 for "Z" or 6
        // for "+hh:mm".
        int capacity = "yyyy-MM-ddThh:mm:ss".length() + (millis ? ".sss".length() : 0) + (tz.getRawOffset() == 0 ? "Z".length() : "+hh:mm".length());
        StringBuilder formatted = new StringBuilder(capacity);

        // year
        int year = calendar.get(Calendar.YEAR);
        // Values are padded but never truncated, so a five-digit year prints all five digits.
        appendPadded(formatted, year, "yyyy".length());
        formatted.append('-');

        // month of year
        int month = calendar.get(Calendar.MONTH) + 1; // Calendar months are 0-indexed
        appendPadded(formatted, month, "MM".length());
        formatted.append('-');

        // day of month
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        appendPadded(formatted, day, "dd".length());
        formatted.append('T');

        // hour in 24h format
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        appendPadded(formatted, hour, "hh".length());
        formatted.append(':');

        // minute of hour
        int minutes = calendar.get(Calendar.MINUTE);
        appendPadded(formatted, minutes, "mm".length());
        formatted.append(':');

        // second of minute
        int seconds = calendar.get(Calendar.SECOND);
        appendPadded(formatted, seconds, "ss".length());

        if (millis) {
            formatted.append('.');
            // milliseconds
            int milliseconds = calendar.get(Calendar.MILLISECOND);
            appendPadded(formatted, milliseconds, "sss".length());
        }

        // timezone offset
        int offset = tz.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            // For an offset of -19800000 ms, this gives -330 minutes, hours -5 and minutes -30.
            // The sign comes from offset and abs values are printed, giving "-05:30".
            int differenceMinutes = offset / (60 * 1000);
            int hours = differenceMinutes / 60;
            int minutes2 = differenceMinutes % 60;
            formatted.append(offset >= 0 ? '+' : '-');
            appendPadded(formatted, Math.abs(hours), "hh".length());
            formatted.append(':');
            appendPadded(formatted, Math.abs(minutes2), "mm".length());
        } else {
            formatted.append('Z');
        }

        return formatted.toString();
    }


    /**
     * JSON null gives null. Any other token is read as a string, and parse failures are rethrown
     * as JsonParseException.
     */
    @Override
    public Date read(JsonReader in) throws IOException {
        try {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    String date = in.nextString();
                    return parseIso8601(date, new ParsePosition(0));
            }
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    /**
     * Always includes milliseconds and the UTC zone, as in yyyy-MM-ddTHH:mm:ss.sssZ.
     */
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateFormat = formatIso8601(value, true, utc);
        out.value(dateFormat);
    }


    /**
     * Left-pads with zeros up to pad digits. All callers pass non-negative values, so no minus
     * sign is involved.
     */
    private static void appendPadded(StringBuilder buffer, int n, int pad) {
        String content = Integer.toString(n);
        for (int i = pad - content.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(content);
    }

    /**
     * Separators are optional, so both the extended form and the basic form such as
     * yyyyMMddTHHmmss are accepted. The time part and seconds are optional, but a zone designator
     * is always required. A fraction must have exactly three digits: ".5Z" fails.
     */
    private static Date parseIso8601(String date, ParsePosition pos) throws ParseException {
        try {
            int offset = pos.getIndex();
            // extract year
            int year = parseDigits(date, offset, offset += 4);
            if (checkOffset(date, offset, '-')) {
                offset += 1;
            }

            // extract month
            int month = parseDigits(date, offset, offset += 2);
            if (checkOffset(date, offset, '-')) {
                offset += 1;
            }

            // extract day
            int day = parseDigits(date, offset, offset += 2);

            int hour = 0;
            int minutes = 0;
            int seconds = 0;
            int milliseconds = 0; // always use 0 otherwise returned date will include millis of current time
            // Without 'T' the time fields stay zero, and the next character must be the zone
            // designator.
            if (checkOffset(date, offset, 'T')) {

                // extract hours, minutes, seconds and milliseconds
                hour = parseDigits(date, offset += 1, offset += 2);
                if (checkOffset(date, offset, ':')) {
                    offset += 1;
                }

                minutes = parseDigits(date, offset, offset += 2);
                if (checkOffset(date, offset, ':')) {
                    offset += 1;
                }

                // second and milliseconds can be optional
                if (date.length() > offset) {
                    char c = date.charAt(offset);
                    // A zone character here means seconds were omitted, e.g. "T12:30Z".
                    if (c != 'Z' && c != '+' && c != '-') {
                        seconds = parseDigits(date, offset, offset += 2);
                        if (checkOffset(date, offset, '.')) {
                            milliseconds = parseDigits(date, offset += 1, offset += 3);
                        }
                    }
                }
            }

            // extract timezone
            String timezoneId;
            // Date-only input without "Z" or an offset is rejected here.
            if (date.length() <= offset) {
                throw new IllegalArgumentException("No time zone indicator");
            }
            char timezoneIndicator = date.charAt(offset);
            if (timezoneIndicator == '+' || timezoneIndicator == '-') {
                // Everything after the sign is taken as the offset, so it must end the string.
                // "+01:00" becomes "GMT+01:00".
                String timezoneOffset = date.substring(offset);
                timezoneId = "GMT" + timezoneOffset;
                offset += timezoneOffset.length();
            } else if (timezoneIndicator == 'Z') {
                timezoneId = "GMT";
                offset += 1;
            } else {
                throw new IndexOutOfBoundsException("Invalid time zone indicator " + timezoneIndicator);
            }
            TimeZone timezone = TimeZone.getTimeZone(timezoneId);
            // TimeZone.getTimeZone returns GMT for an ID it cannot parse and normalises custom
            // IDs. Any ID that differs from the one built here is rejected, e.g. "+0100"
            // normalises to "GMT+01:00".
            if (!timezone.getID().equals(timezoneId)) {
                throw new IndexOutOfBoundsException();
            }

            Calendar calendar = new GregorianCalendar(timezone);
            // Non-lenient, so out-of-range fields such as month 13 throw IllegalArgumentException
            // from getTime(). That exception is turned into a ParseException below.
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, seconds);
            calendar.set(Calendar.MILLISECOND, milliseconds);

            // pos advances only on success. On failure the ParseException offset is the start
            // index.
            pos.setIndex(offset);
            return calendar.getTime();
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            String input = (date == null) ? null : '\'' + date + '\'';
            throw new ParseException("Failed to parse date [" + input + "]: " + e.getMessage(), pos.getIndex());
        }
    }

    /**
     * Check if the expected character exist at the given offset in the value.
     *
     * @param value  the string to check at the specified offset
     * @param offset the offset to look for the expected character
     * @param expected the expected character
     * @return true if the expected character exist at the given offset
     */
    private static boolean checkOffset(String value, int offset, char expected) {
        return (offset < value.length()) && (value.charAt(offset) == expected);
    }

    /**
     * Parse a decimal string between the specified indices.
     *
     * @param value  a string value to parse.
     * @param beginIndex   beginning index for the amount.
     * @param endIndex    ending index for the number.
     * @return        The decimal value of string between beginIndex and endIndex.
     * @throws NumberFormatException if the parameters don't form a valid positive
     *                               decimal number.
     */
    private static int parseDigits(String value, int beginIndex, int endIndex) {
        // Bad bounds raise NumberFormatException, an IllegalArgumentException, which parseIso8601
        // maps to ParseException.
        if (beginIndex < 0 || endIndex > value.length() || beginIndex > endIndex) {
            throw new NumberFormatException(value);
        }

        // Digits accumulate negatively and are negated at the end: "123" goes 0, -1, -12, -123,
        // giving 123. An empty range returns 0. Character.digit also accepts non-ASCII Unicode
        // digits.
        int result = 0;

        if (beginIndex < endIndex) {
            int digit = Character.digit(value.charAt(beginIndex++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value);
            }
            result = -digit;
        }

        while (beginIndex < endIndex) {
            int digit = Character.digit(value.charAt(beginIndex++), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value);
            }
            result *= 10;
            result -= digit;
        }

        return -result;
    }

}
