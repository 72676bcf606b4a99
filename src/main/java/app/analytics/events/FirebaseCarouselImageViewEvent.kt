/*
 * Turns a generic carousel image view into a Firebase "view_carousel_image" event with two
 * nullable fields, the list name under "item_list_name" and the marketing action under
 * "creative_name". params rebuilds the map from these fields on each read.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericCarouselImageViewEvent
import app.json2.FirebaseEvent

data class FirebaseCarouselImageViewEvent(
    private val listName: String?,
    private val marketingAction: String?
) : FirebaseEvent {

    constructor(event: GenericCarouselImageViewEvent) : this(
        listName = event.listName,
        marketingAction = event.marketingAction,
    )

    override val eventName: String
        get() = "view_carousel_image"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("item_list_name", listName),
            stringParam("creative_name", marketingAction)
        ).toMap()
}
