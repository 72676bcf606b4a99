/*
 * Payload-free AnalyticsEvent; every instance is equal because its sole field is Unit.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericOnboardingChangeCountryEvent(
  val content: String
) : AnalyticsEvent
