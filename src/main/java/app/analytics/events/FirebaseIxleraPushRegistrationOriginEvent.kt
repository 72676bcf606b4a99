/*
 * Wraps a generic push-registration-origin event as a Firebase event that has a single "orgin"
 * param. The origin string is copied from the event unchanged and is both the event's only param
 * and its only state.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericIxleraPushRegistrationOrigin
import app.json2.FirebaseEvent

data class FirebaseIxleraPushRegistrationOriginEvent(
    private val orgin: String
) : FirebaseEvent {
    constructor(event: GenericIxleraPushRegistrationOrigin) : this(
        event.orgin
    )

    override val eventName: String
        get() = "ixlera_push_registration_orgin"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("orgin", orgin)
        ).toMap()

    /**
     * The printed name leaves out the "Event" suffix of the class name.
     */
    override fun toString(): String {
        return "FirebaseIxleraPushRegistrationOrigin(orgin=$orgin)"
    }
}
