package app.analytics.events

import analytics.event.GenericPrivacySettingsSeePreferences
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Privacy settings click that opens the preferences. It shares the "privacy_settings" name, and
 * click_name tells it apart.
 */
internal data class FirebasePrivacySettingsSeePreferences(
    val clickName: String = "see_preferences",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericPrivacySettingsSeePreferences) : this()

    override val eventName: String
        get() = "privacy_settings"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
