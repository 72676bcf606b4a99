/*
 * Maps the generic gender-choice onboarding event to a Firebase onboarding event that carries the
 * event's content and a click_name fixed to gender.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericOnboardingChooseGenderEvent
import app.json2.FirebaseEvent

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
     * Only content comes from the event; the click name is a constant.
     */
    constructor(event: GenericOnboardingChooseGenderEvent) : this(
        content = event.content,
        clickName = "gender"
    )

    override val eventName: String = "onboarding"

    override val params: Map<String, Any?>
        get() = listOfNotNull(stringParam("content", content),
            stringParam("click_name", clickName)).toMap()

}
