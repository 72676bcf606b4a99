/*
 * Maps a GenericCartChangeSizeEvent to a "cart" event that ignores the source event's data. Its
 * only parameter is the fixed click_name "change_size", which tells it apart from the change
 * number click.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericCartChangeSizeEvent
import app.json2.FirebaseEvent

internal data class FirebaseCartChangeSizeEvent(
    val clickName: String = "change_size",
) : FirebaseEvent {

    constructor(event: GenericCartChangeSizeEvent) : this()

    override val eventName: String
        get() = "cart"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
