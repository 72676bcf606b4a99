/*
 * Turns a generic onboarding choose-gender event into an AppsFlyer event named
 * onboarding_choose_gender, whose only parameter is the event's content string.
 */
package appsflyer

import tracking.AppsFlyerEvent
import analytics.event.GenericOnboardingChooseGenderEvent

internal data class AppsflyerOnboardingChooseGenderEvent(
    val content: String
) : AppsFlyerEvent {

    constructor(event: GenericOnboardingChooseGenderEvent) : this(event.content)

    override val eventName: String
        get() = "onboarding_choose_gender"

    override val params: Map<String, Any>
        get() = mapOf(
            "content" to content
        )
}
