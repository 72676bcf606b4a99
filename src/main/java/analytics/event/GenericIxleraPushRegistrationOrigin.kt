/*
 * Carries the origin string of a push registration as an event.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericIxleraPushRegistrationOrigin(
   @JvmField val orgin: String,
): AnalyticsEvent
