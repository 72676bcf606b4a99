/*
 * Analytics event with no payload for skipping onboarding login or sign-up; the Unit field
 * satisfies the data class rule.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericOnboardingLoginSignUpSkipEvent(
        val _doNotUse: Unit = Unit
) : AnalyticsEvent
