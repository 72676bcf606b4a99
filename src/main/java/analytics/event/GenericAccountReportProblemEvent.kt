/*
 * Payload-free AnalyticsEvent; all instances compare equal because its only field is Unit.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericAccountReportProblemEvent(
  val _doNotUse: Unit = Unit
) : AnalyticsEvent
