package pl.jaltavik.base.common.core.model

import org.joda.time.DateTime

/**
 * Dates are joda DateTimes; the colors are kept as raw strings.
 */
data class HotDealBanner(
    val startDate: DateTime,
    val endDate: DateTime,
    val color: String,
    val label: String,
    val contentColor: String,
)
