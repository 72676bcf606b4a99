/*
 * Records a login event, carrying only the method used.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericLoginEvent(
   @JvmField val method: String,
): AnalyticsEvent
