package app.analytics.events

import analytics.event.GenericLoginEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Successful login event. Its only parameter is the login method.
 */
internal data class FirebaseLoginEvent(
    private val method: String,
) : AnalyticsEvent {

    constructor(event: GenericLoginEvent) : this(event.method)

    override val eventName: String
        get() = "login"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("method", method),
        ).toMap()
}
