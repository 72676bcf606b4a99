package app.analytics.events

import analytics.event.GenericOnboardingChooseGenderEvent
import app.json2.FirebaseEvent
import app.types.cmsResponseStringPair

/**
    onboarding,
        content,
        click_name=gender
*/
data class FirebaseOnboardingChooseGenderEvent(
    val content: String,
    val clickName: String,
): FirebaseEvent {
    /**
     * Only content comes from the event; click_name is fixed to "gender".
     */
    constructor(event: GenericOnboardingChooseGenderEvent) : this(
        content = event.content,
        clickName = "gender"
    )

    override val eventName: String = "onboarding"

    /**
     * Both params share the "onboarding" event name with the login/sign-up event, so click_name is
     * what tells them apart.
     */
    override val eventParams: Map<String, Any?>
        get() = listOfNotNull(cmsResponseStringPair("content", content),
            cmsResponseStringPair("click_name", clickName)).toMap()

}
