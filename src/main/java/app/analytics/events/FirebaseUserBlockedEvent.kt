/*
 * Turns a generic user-blocked event into a Firebase "mod_user_blocked" event. It carries the
 * event's code along with the fixed api value "BFF" from the companion object.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericUserBlockedEvent
import app.json2.FirebaseEvent

data class FirebaseUserBlockedEvent(
    val code: String
) : FirebaseEvent {

    override val eventName: String
        get() = "mod_user_blocked"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("code", code),
            stringParam("api", api)
        ).toMap()

    constructor(event: GenericUserBlockedEvent) : this(
        code = event.code
    )

    /**
     * api is a constant, so the hash varies only with code, which is the only property equals
     * compares.
     */
    override fun hashCode(): Int {
        return code.hashCode() * 31 + api.hashCode()
    }

    override fun toString(): String {
        return "FirebaseUserBlockedEvent(code=$code, api=$api)"
    }

    companion object {
        const val api = "BFF"
    }
}
