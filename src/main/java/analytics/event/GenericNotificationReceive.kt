/*
 * AnalyticsEvent whose whole payload is three nullable campaign strings, each of which may be
 * null.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericNotificationReceive(
  val campaignHash: String?,
  val campaignTitle: String?,
  val receivedDate: String
) : AnalyticsEvent
