/*
 * Reports a failed login as a "login_sign_up" event. content and method are copied from the
 * GenericLoginErrorEvent, and the default click_name "login_error" marks which action it was.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericLoginErrorEvent
import app.json2.FirebaseEvent

internal data class FirebaseLoginErrorEvent(
    val content: String,
    val method: String,
    val clickName: String = "login_error",
) : FirebaseEvent {

    constructor(event: GenericLoginErrorEvent) : this(event.content, event.method)

    override val eventName: String
        get() = "login_sign_up"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("content", content),
            stringParam("method", method),
            stringParam("click_name", clickName),
        ).toMap()
}
