/*
 * Builds the Firebase add_to_cart event from the generic one, carrying campaign identifiers, the
 * list name and the product wrapped as a FirebaseSimpleProduct. Because params is a getter, the
 * map is rebuilt from the current fields on each read.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericAddToCartEvent
import app.json2.FirebaseEvent

/**
        Event
add_to_cart, //Firebase-item
        campaign_id=campaign_id
        campaign_hash=product_hash
        item_list_name=nazwa kategorii
        items=[product]
 */
data class FirebaseAddToCartEvent(
    val campaignID: String?,
    val campaignHash: String?,
    val itemListName: String,
    val items: List<FirebaseSimpleProduct>,
) : FirebaseEvent {
    constructor(event: GenericAddToCartEvent) : this(
        campaignID = event.campaignID,
        campaignHash = event.campaignHash,
        itemListName = event.itemListName,
        items = listOf(FirebaseSimpleProduct(event.item)),
    )

    override val eventName: String = "add_to_cart"
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("campaign_id", campaignID),
            stringParam("campaign_hash", campaignHash),
            stringParam("item_list_name", itemListName),
            listParam("items", items),
        ).toMap()
}
