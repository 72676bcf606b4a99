package app.analytics.events

import analytics.event.GenericOnboardingChooseCountryEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * The source event's fields are unused; clickName is always "choose_country".
 */
data class OnboardingChooseCountryEvent private constructor(val clickName: String) : AnalyticsEvent {
    constructor(firebaseEvent: GenericOnboardingChooseCountryEvent) : this("choose_country")

    override fun name(): String = "onboarding"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseOnboardingChooseCountryEvent(clickName=$clickName)"
}
