/*
 * Payload-free AnalyticsEvent; the Unit parameter only lets it be a data class.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericAccountMyReturnEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
