package pl.jaltavik.base.common.core.utils

import org.joda.time.format.DateTimeFormat

/**
 * Pattern has no zone or offset part.
 */
fun getCustomFormatter() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
fun getOrderDateFormatter() = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
fun getUiDayMonthYearFormatter() = DateTimeFormat.forPattern("dd.MM.yyyy")
fun getReviewDateFormatter() = DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm")
