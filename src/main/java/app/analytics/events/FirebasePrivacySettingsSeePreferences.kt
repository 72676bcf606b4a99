/*
 * Maps a GenericPrivacySettingsSeePreferences to a "privacy_settings" event. It shares that name
 * with the confirm and privacy policy clicks, so only click_name "see_preferences" distinguishes
 * it.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericPrivacySettingsSeePreferences
import app.json2.FirebaseEvent

internal data class FirebasePrivacySettingsSeePreferences(
    val clickName: String = "see_preferences",
) : FirebaseEvent {

    constructor(event: GenericPrivacySettingsSeePreferences) : this()

    override val eventName: String
        get() = "privacy_settings"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
