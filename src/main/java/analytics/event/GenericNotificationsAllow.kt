/*
 * AnalyticsEvent with a nullable campaign hash and title but a required receivedDate string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericNotificationsAllow(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
