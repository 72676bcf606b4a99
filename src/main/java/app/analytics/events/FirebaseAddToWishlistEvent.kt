/*
 * Builds the Firebase add_to_wishlist event from the generic one, copying campaign data,
 * availability and list name, and wrapping the single product as a FirebaseSimpleProduct.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import app.analytics.booleanParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericAddToWishlistEvent
import app.json2.FirebaseEvent

/**
add_to_wishlist, //Firebase-item
        campaign_id=campaign_id
        campaign_hash=product_hash
        item_list_name=nazwa kategorii
        items=[]

        availability
 */

data class FirebaseAddToWishlistEvent(
    val campaignID: String?,
    val campaignHash: String?,
    val availability: Boolean,
    val item_list_name: String,
    val items: List<FirebaseSimpleProduct>,
) : FirebaseEvent {
    constructor(event: GenericAddToWishlistEvent) : this(
        campaignID = event.campaignID,
        campaignHash = event.campaignHash,
        availability = event.availability,
        item_list_name = event.item_list_name,
        items = listOf(FirebaseSimpleProduct(event.item)),
    )

    override val eventName: String = "add_to_wishlist"
    /**
     * Parameter keys match the snake_case property names here, and listOfNotNull drops any entry
     * that a helper returns as null.
     */
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("campaign_id", campaignID),
            stringParam("campaign_hash", campaignHash),
            booleanParam("availability", availability),
            stringParam("item_list_name", item_list_name),
            listParam("items", items),
        ).toMap()
}
