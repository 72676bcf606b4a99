/*
 * Reports a rejected authorization process, carrying only its error text.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericKlarnaProcessAuthorizationRejected(
   @JvmField val error_text: String,
): AnalyticsEvent
