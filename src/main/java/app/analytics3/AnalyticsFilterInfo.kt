/*
 * A serializable, value-compared list of analytics filter items.
 */
package app.analytics3

import java.io.Serializable

data class AnalyticsFilterInfo(
    val items: List<AnalyticsFilterItem>,
) : Serializable
