/*
 * Produces an onboarding FirebaseEvent whose single click_name param is set to choose_country by
 * the public constructor. It shares its event name with OnboardingChangeCountryEvent but sends a
 * different click_name.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericOnboardingChooseCountryEvent
import app.json2.FirebaseEvent

data class OnboardingChooseCountryEvent private constructor(val clickName: String) : FirebaseEvent {
    constructor(firebaseEvent: GenericOnboardingChooseCountryEvent) : this("choose_country")

    override val eventName: String get() = "onboarding"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseOnboardingChooseCountryEvent(clickName=$clickName)"
}
