/*
 * Turns a generic Klarna authorization rejection into a Firebase event. It shares its event name
 * with the completed event and sets itself apart by the "authorization_rejected_status" label. The
 * error text is stored and sent under "error_text".
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericKlarnaProcessAuthorizationRejected
import app.json2.FirebaseEvent

data class FirebaseKlarnaProcessAuthorizationRejectedEvent(
    val errorText: String
) : FirebaseEvent {

    override val eventName: String
        get() = "klarna_getaway_process_authorization"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("error_text", errorText),
            stringParam("event_label", eventLabel)
        ).toMap()

    constructor(event: GenericKlarnaProcessAuthorizationRejected) : this(
        errorText = event.error_text
    )

    /**
     * This depends only on errorText, which is the only property the data class equals compares,
     * so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return errorText.hashCode() * 31 - 477269235
    }

    override fun toString(): String {
        return "FirebaseKlarnaProcessAuthorizationRejected(error_text=$errorText, eventLabel=$eventLabel)"
    }

    companion object {
        const val eventLabel = "authorization_rejected_status"
    }
}
