package app.analytics.events

import analytics.event.GenericPrivacySettingsConfirmPreferences
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Privacy settings event for confirming consent choices. The event name is shared with other
 * privacy settings events, and click_name tells them apart.
 */
internal data class FirebasePrivacySettingsConfirmPreferences(
    val adsStatus: Boolean,
    val essentialSettingsStatus: Boolean = true,
    val clickName: String = "confirm_preferences",
) : AnalyticsEvent {

    /**
     * Only adsStatus is taken from the generic event. essentialSettingsStatus stays true, and it
     * is sent as analytics_status.
     */
    constructor(event: GenericPrivacySettingsConfirmPreferences) : this(event.adsStatus)

    override val eventName: String
        get() = "privacy_settings"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.booleanParam("ads_status", adsStatus),
            CmsResponseMapper.booleanParam("analytics_status", essentialSettingsStatus),
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
