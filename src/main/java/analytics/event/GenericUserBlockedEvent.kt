/*
 * Reports a blocked user by code; api defaults to "BFF" when omitted.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericUserBlockedEvent(
   @JvmField val code: String,
   @JvmField val api: String = "BFF",
): AnalyticsEvent
