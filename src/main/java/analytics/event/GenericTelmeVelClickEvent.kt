/*
 * Signals a click event with no payload beyond a Unit placeholder.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericTelmeVelClickEvent(
   @JvmField val _doNotUse: Unit = Unit,
): AnalyticsEvent
