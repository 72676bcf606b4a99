/*
 * Analytics event for the onboarding gender step, holding one non-null content string.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericOnboardingChooseGenderEvent(
        val content:String
) : AnalyticsEvent
