/*
 * Analytics event that records a filter state: the sort order plus price range, size, promotion,
 * color, brand and dynamic filters.
 */
package analytics.event

import app.json2.AnalyticsEvent

/**
 * Each filter appears twice, once plain and once with a user_ prefix; sort and both promotion
 * flags are always present, while every other field may be null.
 */
data class GenericFiltersEvent(
        val sort: String,
        val price_from: Double?,
        val price_to: Double?,
        val size: String?,
        val promotion: Boolean,
        val color: String?,
        val brand: String?,
        val dynamic_filters: String?,
        val user_price_from: Double?,
        val user_price_to: Double?,
        val user_size: String?,
        val user_promotion: Boolean,
        val user_color: String?,
        val user_brand: String?,
        val user_dynamic_filters: String?
) : AnalyticsEvent
