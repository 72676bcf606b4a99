/*
 * Sends the first screen view as first_screen_view with a single af_content entry holding the
 * landing screen. That field alone decides equality and the hash.
 */
package appsflyer

import app.analytics.stringParam
import analytics.event.GenericAppsflyerFirstScreenViewEvent
import tracking.AppsFlyerEvent

class FirstScreenViewEvent(event: GenericAppsflyerFirstScreenViewEvent) : AppsFlyerEvent {
    private val landingScreen: String = event.landing_screen

    override val eventName get() = "first_screen_view"
    override val params get() = listOfNotNull(stringParam("af_content", landingScreen)).toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstScreenViewEvent) return false

        if (landingScreen != other.landingScreen) return false

        return true
    }

    /**
     * With one field, the result is simply the landing screen's string hash.
     */
    override fun hashCode(): Int {
        var result = landingScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerAppsflyerFirstScreenViewEvent(landing_screen=$landingScreen)"
    }
}
