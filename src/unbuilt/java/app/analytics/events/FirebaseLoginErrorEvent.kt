package app.analytics.events

import analytics.event.GenericLoginErrorEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Analytics event for a failed login or sign-up. Sent under the shared "login_sign_up" name, so
 * click_name is what separates it from other events of that name.
 */
internal data class FirebaseLoginErrorEvent(
    val content: String,
    val method: String,
    val clickName: String = "login_error",
) : AnalyticsEvent {

    /**
     * Only content and method come from the generic event, so click_name always keeps its default
     * here.
     */
    constructor(event: GenericLoginErrorEvent) : this(event.content, event.method)

    override val eventName: String
        get() = "login_sign_up"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("content", content),
            CmsResponseMapper.stringParam("method", method),
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
