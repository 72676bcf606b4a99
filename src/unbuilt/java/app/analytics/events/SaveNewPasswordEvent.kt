package app.analytics.events

import analytics.event.GenericSaveNewPasswordEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * The source event's fields are unused; clickName is always "save_new_password".
 */
data class SaveNewPasswordEvent private constructor(val clickName: String) : AnalyticsEvent {
    constructor(firebaseEvent: GenericSaveNewPasswordEvent) : this("save_new_password")

    /**
     * Sent under the shared name "login_sign_up".
     */
    override fun name(): String = "login_sign_up"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseSaveNewPasswordEvent(clickName=$clickName)"
}
