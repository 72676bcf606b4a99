/*
 * Turns a generic successful sign-up into an analytics event named "sign_up", with the method and
 * the accepted agreement labels.
 */
package app.analytics.events

import analytics.event.GenericSignUpEvent
import app.json2.FirebaseEvent

data class FirebaseSignUpEvent(
    val method: String,
    val acceptedAgreements: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "sign_up"

    /**
     * A null acceptedAgreements is sent as a null "accepted_agreement_labels" value, and the key
     * is never omitted.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("method", method),
            Pair("accepted_agreement_labels", acceptedAgreements)
        )

    constructor(event: GenericSignUpEvent) : this(
        method = event.method,
        acceptedAgreements = event.acceptedAgreements
    )
}
