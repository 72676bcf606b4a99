/*
 * Payload-free AnalyticsEvent; the defaulted Unit parameter means it is built with no arguments.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericRateAppCommentsClickEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
