/*
 * Signals an app update event; it carries no data of its own.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericUpdateAppEvent(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent
