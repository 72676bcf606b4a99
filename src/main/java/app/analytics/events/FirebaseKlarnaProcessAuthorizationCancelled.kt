/*
 * Builds the event "klarna_getaway_process_authorization" with one "event_label" parameter, which
 * defaults to "authorization_cancelled_status".
 */
package app.analytics.events

import analytics.event.GenericKlarnaProcessAuthorizationCancelled
import app.json2.FirebaseEvent

data class FirebaseKlarnaProcessAuthorizationCancelled(
    val eventLabel: String = "authorization_cancelled_status",
) : FirebaseEvent {

    override val eventName: String
        get() = "klarna_getaway_process_authorization"

    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("event_label", eventLabel)
        )

    /**
     * The generic event's contents are ignored, so every converted instance carries the default
     * label.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") event: GenericKlarnaProcessAuthorizationCancelled
    ) : this()
}
