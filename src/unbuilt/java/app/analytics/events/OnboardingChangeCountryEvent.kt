package app.analytics.events

import analytics.event.GenericOnboardingChangeCountryEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Keeps the source event's content and fixes clickName to "change_country".
 */
data class OnboardingChangeCountryEvent private constructor(
    val content: String,
    val clickName: String
) : AnalyticsEvent {
    constructor(firebaseEvent: GenericOnboardingChangeCountryEvent) : this(
        firebaseEvent.content,
        "change_country"
    )

    override fun name(): String = "onboarding"

    /**
     * Both params share the "onboarding" event name with OnboardingChooseCountryEvent; click_name
     * distinguishes them.
     */
    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("content", content),
            CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String =
        "FirebaseOnboardingChangeCountryEvent(content=$content, clickName=$clickName)"
}
