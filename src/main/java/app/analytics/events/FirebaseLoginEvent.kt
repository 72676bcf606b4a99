/*
 * Maps a GenericLoginEvent to the "login" event and sends only its method, so the params map holds
 * at most the single "method" key.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericLoginEvent
import app.json2.FirebaseEvent

internal data class FirebaseLoginEvent(
    private val method: String,
) : FirebaseEvent {

    constructor(event: GenericLoginEvent) : this(event.method)

    override val eventName: String
        get() = "login"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("method", method),
        ).toMap()
}
