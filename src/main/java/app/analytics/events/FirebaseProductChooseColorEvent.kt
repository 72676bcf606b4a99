/*
 * Turns a GenericProductChooseColorEvent into a "product" event whose only parameter is click_name
 * "choose_color". The source event's contents are not read.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericProductChooseColorEvent
import app.json2.FirebaseEvent

internal data class FirebaseProductChooseColorEvent(
    val clickName: String = "choose_color",
) : FirebaseEvent {

    constructor(event: GenericProductChooseColorEvent) : this()

    override val eventName: String
        get() = "product"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
