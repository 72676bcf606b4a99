/*
 * A serializable pairing of one AnalyticsFilterType with its keyword strings.
 */
package app.analytics3

import java.io.Serializable

data class AnalyticsFilterItem(
    val type: AnalyticsFilterType,
    val keywords: List<String>,
) : Serializable
