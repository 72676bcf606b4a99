/*
 * AnalyticsEvent with no data; its defaulted Unit field exists only to satisfy data class rules.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericAccountRateAppEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
