/*
 * Sends a ProductChooseOfferEvent as a "product" event. It shares that name with the choose color
 * click and is told apart only by click_name "choose_offer".
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.ProductChooseOfferEvent
import app.json2.FirebaseEvent

internal data class FirebaseProductChooseOfferEvent(
    val clickName: String = "choose_offer",
) : FirebaseEvent {

    constructor(event: ProductChooseOfferEvent) : this()

    override val eventName: String
        get() = "product"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
