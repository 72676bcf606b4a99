/*
 * Turns a generic carousel image click into a Firebase "carousel_image_click" event that carries
 * the list name, the deeplink and the marketing action. The secondary constructor copies those
 * three fields, and params maps them to Firebase keys on each read.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericCarouselImageClickEvent
import app.json2.FirebaseEvent

data class FirebaseCarouselImageClickEvent(
    private val listName: String,
    private val deeplink: String?,
    private val marketingAction: String?
) : FirebaseEvent {

    override val eventName: String
        get() = "carousel_image_click"

    /**
     * The marketing action goes under "creative_name", and listOfNotNull drops any helper result
     * that is null.
     */
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("item_list_name", listName),
            stringParam("deeplink", deeplink),
            stringParam("creative_name", marketingAction)
        ).toMap()

    constructor(event: GenericCarouselImageClickEvent) : this(
        listName = event.listName,
        deeplink = event.deeplink,
        marketingAction = event.marketingAction
    )
}
