/*
 * Turns a GenericCarouselViewEvent into a "view_item_list" event. The secondary constructor copies
 * the source fields and wraps each item as a FirebaseSimpleProduct, and params rebuilds the
 * key-value map each time it is read.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import app.analytics.intParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericCarouselViewEvent
import app.json2.FirebaseEvent

internal data class FirebaseCarouselViewEvent(
    private val listName: String?,
    private val campaignID: String?,
    private val campaignHash: String?,
    private val items: List<FirebaseSimpleProduct>,
    private val itemsCount: Int,
    private val marketingAction: String?,
    private val position: Int,
    private val containerName: String? = null,
) : FirebaseEvent {

    /**
     * containerName is not forwarded here, so events built from a GenericCarouselViewEvent keep
     * the null default and never carry container_name.
     */
    constructor(event: GenericCarouselViewEvent) : this(
        event.listName,
        event.campaignID,
        event.campaignHash,
        event.items.map {
            FirebaseSimpleProduct(it)
        },
        event.itemsCount,
        event.marketingAction,
        event.position,
    )

    override val eventName: String
        get() = "view_item_list"

    /**
     * listOfNotNull drops every null entry before toMap, so any key whose helper yields null is
     * left out of the map rather than sent with a null value.
     */
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("item_list_name", listName),
            stringParam("campaign_id", campaignID),
            stringParam("campaign_hash", campaignHash),
            listParam("items", items),
            itemsCount.intParam("items_number"),
            stringParam("creative_name", marketingAction),
            position.intParam("position"),
            // Only sent when a container name is set
            containerName?.let { "container_name" to it },
        ).toMap()
}
