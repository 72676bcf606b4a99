/*
 * Reports a login error with its content and the login method used.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericLoginErrorEvent(
   @JvmField val content: String,
   @JvmField val method: String,
): AnalyticsEvent
