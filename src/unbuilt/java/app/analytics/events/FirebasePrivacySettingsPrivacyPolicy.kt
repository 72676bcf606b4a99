package app.analytics.events

import analytics.event.GenericPrivacySettingsPrivacyPolicy
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Privacy policy click inside the privacy settings screen. It shares the "privacy_settings" name,
 * and click_name tells it apart.
 */
internal data class FirebasePrivacySettingsPrivacyPolicy(
    val clickName: String = "privacy_policy",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericPrivacySettingsPrivacyPolicy) : this()

    override val eventName: String
        get() = "privacy_settings"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
