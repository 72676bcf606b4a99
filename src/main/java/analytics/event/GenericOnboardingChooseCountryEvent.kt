/*
 * Analytics event with no payload for the onboarding country step; Unit only fills the required
 * parameter.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericOnboardingChooseCountryEvent(
        val _doNotUse: Unit = Unit
) : AnalyticsEvent
