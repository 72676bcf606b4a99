/*
 * Turns a generic sign-up failure into the analytics event "login_sign_up", carrying the content
 * and method strings.
 */
package app.analytics.events

import analytics.event.GenericSignUpErrorEvent
import app.json2.FirebaseEvent

data class FirebaseSignUpErrorEvent(
    val content: String,
    val method: String,
    val clickName: String = "sign_up_error",
) : FirebaseEvent {

    /**
     * A click name of "sign_up_error" marks the failure case within this shared event name.
     */
    override val eventName: String
        get() = "login_sign_up"

    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("content", content),
            Pair("method", method),
            Pair("click_name", clickName)
        )

    /**
     * clickName is not copied from the generic event, so it always keeps its default.
     */
    constructor(event: GenericSignUpErrorEvent) : this(
        content = event.content,
        method = event.method
    )
}
