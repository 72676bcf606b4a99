/*
 * Emits mod_onboarding_choose_country with no parameters; nothing is read from the generic event
 * passed in.
 */
package appsflyer

import analytics.event.GenericOnboardingChooseCountryEvent
import tracking.AppsFlyerEvent

class OnboardingChooseCountryEvent(event: GenericOnboardingChooseCountryEvent) : AppsFlyerEvent {
    /**
     * Because this is always Unit, all instances compare equal and hash alike, so any two
     * choose-country events act as the same key or set member.
     */
    private val _doNotUse =  Unit

    override val eventName = "mod_onboarding_choose_country"
    override val params: Map<String, Any> get() = emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingChooseCountryEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }

    override fun toString(): String {
        return "AppsflyerOnboardingChooseCountryEvent(_doNotUse=$_doNotUse)"
    }
}
