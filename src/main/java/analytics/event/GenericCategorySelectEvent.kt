/*
 * An analytics event carrying the selected category ID (nullable), the number of categories and a
 * deeplink string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericCategorySelectEvent(
    val categoryID: String?,
    val categoriesCount: Int,
    val deeplink: String
) : AnalyticsEvent
