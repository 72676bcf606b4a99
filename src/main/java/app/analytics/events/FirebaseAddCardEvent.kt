/*
 * Converts a generic shop-card event into the Firebase add_valvotra_card event, copying its
 * success flag and optional error text into the status and error parameters.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.booleanParam
import analytics.event.GenericAddShopCardEvent
import app.json2.FirebaseEvent

/**
        status=true jesli karta dodana poprawnie
        error
 */
data class FirebaseAddCardEvent(
    val status: Boolean,
    val error: String?,
) : FirebaseEvent {
    constructor(event: GenericAddShopCardEvent) : this(
        status = event.status,
        error = event.error,
    )

    override val eventName: String = "add_valvotra_card"

    /**
     * If stringParam yields null for a null error, listOfNotNull leaves the error key out of the
     * map.
     */
    override val params: Map<String, Any?>
        get() =
            listOfNotNull(booleanParam("status", status),
                stringParam("error", error)
            ).toMap()

    override fun toString(): String = "FirebaseAddValvotraCardEvent(status=$status, error=$error)"
}
