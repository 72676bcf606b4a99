/*
 * AnalyticsEvent carrying a required success flag and an optional, nullable error string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericAddShopCardEvent(
  val status: Boolean,
  val error: String?
) : AnalyticsEvent
