package analytics.event

import analytics.AnalyticsEvent

/**
 * categoryID may be null, while categoriesCount and deeplink are always set.
 */
data class GenericCategorySelectEvent(
    val categoryID: String?,
    val categoriesCount: Int,
    val deeplink: String
) : AnalyticsEvent
