/*
 * Signals a cart number change; its only field is a Unit placeholder.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericCartChangeNumberEvent(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent
