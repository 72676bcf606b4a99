/*
 * Sends a fixed Klarna authorization-completed Firebase event. The constructor argument is not
 * stored, so every instance carries the same event name and the same single "event_label" param.
 * The rejected-authorization event shares this event name and differs in its label.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericKlarnaProcessAuthorizationCompleted
import app.json2.FirebaseEvent

class FirebaseKlarnaProcessAuthorizationCompletedEvent(
    event: GenericKlarnaProcessAuthorizationCompleted
) : FirebaseEvent {

    override val eventName: String
        get() = "klarna_getaway_process_authorization"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("event_label", eventLabel)
        ).toMap()

    /**
     * The class has no state, so any two instances are equal. This matches the constant hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseKlarnaProcessAuthorizationCompletedEvent) return false
        return true
    }

    /**
     * The value is fixed because every instance is equal.
     */
    override fun hashCode(): Int {
        return 327393132
    }

    override fun toString(): String {
        return "FirebaseKlarnaProcessAuthorizationCompleted(" +
                "eventLabel=${eventLabel})"
    }

    companion object {
        const val eventLabel = "authorization_completed_status"
    }
}
