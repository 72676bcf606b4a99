/*
 * Builds an onboarding FirebaseEvent from GenericOnboardingChangeCountryEvent by copying its
 * content and fixing click_name to change_country.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericOnboardingChangeCountryEvent
import app.json2.FirebaseEvent

data class OnboardingChangeCountryEvent private constructor(
    val content: String,
    val clickName: String
) : FirebaseEvent {
    constructor(firebaseEvent: GenericOnboardingChangeCountryEvent) : this(
        firebaseEvent.content,
        "change_country"
    )

    override val eventName: String get() = "onboarding"

    /**
     * The map carries content and click_name. toMap keeps both because their keys differ, and
     * listOfNotNull drops either one if its helper returns null.
     */
    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("content", content),
            stringParam("click_name", clickName)).toMap()

    override fun toString(): String =
        "FirebaseOnboardingChangeCountryEvent(content=$content, clickName=$clickName)"
}
