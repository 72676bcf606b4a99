package app.analytics.events

import analytics.event.GenericAddCardEvent
import app.json2.FirebaseEvent
import app.types.cmsResponseBoolPair
import app.types.cmsResponseStringPair

/**
        status=true jesli karta dodana poprawnie
        error
 */
data class FirebaseAddCardEvent(
    val status: Boolean,
    val error: String?,
) : FirebaseEvent {
    /**
     * Error is nullable and is passed through as it stands.
     */
    constructor(event: GenericAddCardEvent) : this(
        status = event.status,
        error = event.error,
    )

    /**
     * The event name and the toString label differ from the class name; keep them as they are
     * unless the dashboards change.
     */
    override val eventName: String = "add_valvotra_card"

    override val eventParams: Map<String, Any?>
        get() =
            listOfNotNull(cmsResponseBoolPair("status", status),
                cmsResponseStringPair("error", error)
            ).toMap()

    /**
     * Prints only status and error.
     */
    override fun toString(): String = "FirebaseAddValvotraCardEvent(status=$status, error=$error)"
}
