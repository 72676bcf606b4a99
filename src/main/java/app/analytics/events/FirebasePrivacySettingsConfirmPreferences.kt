/*
 * Records confirmed privacy choices as a "privacy_settings" event with click_name
 * "confirm_preferences". The ads_status value is read from the PrivacySettingsConfirmEvent.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.booleanParam
import analytics.event.PrivacySettingsConfirmEvent
import app.json2.FirebaseEvent

internal data class FirebasePrivacySettingsConfirmPreferences(
    val adsStatus: Boolean,
    val essentialSettingsStatus: Boolean = true,
    val clickName: String = "confirm_preferences",
) : FirebaseEvent {

    /**
     * Only adsStatus is forwarded, so analytics_status, which is filled from
     * essentialSettingsStatus, is always true for events built from a PrivacySettingsConfirmEvent.
     */
    constructor(event: PrivacySettingsConfirmEvent) : this(event.adsStatus)

    override val eventName: String
        get() = "privacy_settings"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            booleanParam("ads_status", adsStatus),
            booleanParam("analytics_status", essentialSettingsStatus),
            stringParam("click_name", clickName),
        ).toMap()
}
