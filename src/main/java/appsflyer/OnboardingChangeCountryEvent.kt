/*
 * Carries an onboarding country change as onboarding_change_country, passing the source event's
 * content under the content key. That one value also drives equality, hashing and toString.
 */
package appsflyer

import app.analytics.stringParam
import analytics.event.GenericOnboardingChangeCountryEvent
import tracking.AppsFlyerEvent

class OnboardingChangeCountryEvent(event: GenericOnboardingChangeCountryEvent) : AppsFlyerEvent {
    private val content = event.content

    override val eventName get() = "onboarding_change_country"
    /**
     * The map is rebuilt on each read and is empty when the param helper returns null.
     */
    override val params get() = listOfNotNull(stringParam("content", content)).toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingChangeCountryEvent) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "AppsflyerOnboardingChangeCountryEvent(content=$content)"
    }
}
