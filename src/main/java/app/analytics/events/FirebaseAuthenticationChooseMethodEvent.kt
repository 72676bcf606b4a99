/*
 * Turns a generic authentication-method choice into an analytics event named "authentication"
 * whose one parameter, "method", carries the chosen method string unchanged.
 */
package app.analytics.events

import analytics.event.GenericAuthenticationChooseMethodEvent
import app.json2.FirebaseEvent

data class FirebaseAuthenticationChooseMethodEvent(
    val method: String,
) : FirebaseEvent {

    override val eventName: String
        get() = "authentication"

    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("method", method)
        )

    constructor(event: GenericAuthenticationChooseMethodEvent) : this(
        method = event.method
    )
}
