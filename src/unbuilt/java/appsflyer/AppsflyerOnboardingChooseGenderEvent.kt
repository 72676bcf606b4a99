package appsflyer

import app.json2.AnalyticsEvent
import analytics.event.GenericOnboardingChooseGenderEvent

/**
 * Flattens a generic onboarding gender choice into a single "content" parameter under a fixed
 * event name.
 */
internal data class AppsflyerOnboardingChooseGenderEvent(
    val content: String
) : AnalyticsEvent {

    constructor(event: GenericOnboardingChooseGenderEvent) : this(event.content)

    override val eventName: String
        get() = "onboarding_choose_gender"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "content" to content
        )
}
