/*
 * Sign-up error record holding non-null content and method strings.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericSignUpErrorEvent(val content: String, val method: String): AnalyticsEvent
