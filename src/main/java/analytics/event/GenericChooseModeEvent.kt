/*
 * AnalyticsEvent holding nullable payment and shipping type strings, either of which may be
 * absent.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericChooseModeEvent(
  val modeColour: String
) : AnalyticsEvent
