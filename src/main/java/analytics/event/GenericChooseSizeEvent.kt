/*
 * AnalyticsEvent with one required, non-null modeColour string as its whole payload.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericChooseSizeEvent(
  val sizesTotalCount: Int,
  val sizesTotalIDs: String,
  val sizesAvailableCount: Int,
  val sizesAvailableIDs: String?,
  val source: String
) : AnalyticsEvent
