/*
 * Empty AnalyticsEvent; the Unit field only allows a data class with no real properties.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericNotificationsDecline(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
