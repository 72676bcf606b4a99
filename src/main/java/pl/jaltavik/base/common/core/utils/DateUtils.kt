package pl.jaltavik.base.common.core.utils

import org.joda.time.format.DateTimeFormat

/**
 * Pattern has no zone or offset part.
 */
fun getCustomFormatter() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
fun getOrderDateFormatter() = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC()
fun getUiDayMonthYearFormatter() = DateTimeFormat.forPattern("dd.MM.yyyy")
fun getReviewDateFormatter() = DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm")

/**
 * Whether now lies between [startDate] and [endDate] (ISO dates, with or without a time, which may
 * follow a space as in the action labels' "2024-03-01 08:15"); a missing or unreadable date gives
 * [whenUnreadable].
 */
fun isCurrentTimeBetween(startDate: String?, endDate: String?, whenUnreadable: Boolean): Boolean =
    try {
        org.joda.time.Interval(
            org.joda.time.DateTime.parse(startDate?.replace(' ', 'T')),
            org.joda.time.DateTime.parse(endDate?.replace(' ', 'T')),
        ).containsNow()
    } catch (e: IllegalArgumentException) {
        whenUnreadable
    } catch (e: NullPointerException) {
        whenUnreadable
    }
