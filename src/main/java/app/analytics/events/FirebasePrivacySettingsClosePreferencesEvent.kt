/*
 * Sends a fixed Firebase "privacy_settings" event whose only param is the click name
 * "close_preferences". The constructor argument is not stored, so the class has no state, and
 * equals, hashCode and toString are written by hand to treat every instance as the same event.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericPrivacySettingsClosePreferences
import app.json2.FirebaseEvent

class FirebasePrivacySettingsClosePreferencesEvent(
    event: GenericPrivacySettingsClosePreferences
) : FirebaseEvent {
    override val eventName: String
        get() = "privacy_settings"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("click_name", clickName)
        ).toMap()

    /**
     * Every instance of this class equals every other, which matches the constant hash below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebasePrivacySettingsClosePreferencesEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 859301681
    }

    override fun toString(): String {
        return "FirebasePrivacySettingsClosePreferences(" +
                "clickName=${clickName})"
    }

    companion object {
        const val clickName = "close_preferences"
    }
}
