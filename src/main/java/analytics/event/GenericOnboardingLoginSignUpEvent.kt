/*
 * Analytics event with no payload for the onboarding login or sign-up step; all instances compare
 * equal.
 */
package analytics.event

import app.json2.AnalyticsEvent

data class GenericOnboardingLoginSignUpEvent(
        val _doNotUse: Unit = Unit
) : AnalyticsEvent
