/*
 * Maps a GenericCartChangeNumberEvent to a "cart" event that ignores the source event's data. Its
 * only parameter is the fixed click_name "change_number", which tells it apart from the change
 * size click.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericCartChangeNumberEvent
import app.json2.FirebaseEvent

internal data class FirebaseCartChangeNumberEvent(
    val clickName: String = "change_number",
) : FirebaseEvent {

    constructor(event: GenericCartChangeNumberEvent) : this()

    override val eventName: String
        get() = "cart"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
