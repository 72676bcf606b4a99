/*
 * Maps the generic login/sign-up onboarding event to a Firebase onboarding event whose only
 * parameter, click_name, is login_signup_open.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericOnboardingLoginSignUpEvent
import app.json2.FirebaseEvent

/**
    onboarding,
        click_name=login_signup_open
*/

data class FirebaseOnboardingLoginSignUpEvent(
    val clickName: String,
): FirebaseEvent {
    /**
     * Nothing is read from the event; its type alone selects this click name.
     */
    constructor(event: GenericOnboardingLoginSignUpEvent) : this(
        clickName = "login_signup_open"
    )

    override val eventName: String = "onboarding"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()

}
