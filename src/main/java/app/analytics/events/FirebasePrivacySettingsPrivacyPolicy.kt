/*
 * Maps a GenericPrivacySettingsPrivacyPolicy to a "privacy_settings" event without reading
 * anything from the source. Only the fixed click_name "privacy_policy" tells this click apart
 * within that event name.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericPrivacySettingsPrivacyPolicy
import app.json2.FirebaseEvent

internal data class FirebasePrivacySettingsPrivacyPolicy(
    val clickName: String = "privacy_policy",
) : FirebaseEvent {

    constructor(event: GenericPrivacySettingsPrivacyPolicy) : this()

    override val eventName: String
        get() = "privacy_settings"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
