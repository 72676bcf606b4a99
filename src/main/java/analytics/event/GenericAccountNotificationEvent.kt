/*
 * Empty AnalyticsEvent built with no arguments; every instance equals every other.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericAccountNotificationEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
