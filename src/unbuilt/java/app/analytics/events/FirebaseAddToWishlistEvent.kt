package app.analytics.events

import analytics.FirebaseSimpleProduct
import analytics.event.GenericAddToWishlistEvent
import app.json2.FirebaseEvent
import app.types.cmsResponseBoolPair
import app.types.cmsResponseListPair
import app.types.cmsResponseStringPair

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
    /**
     * The single item becomes a one-element items list; item_list_name is copied from
     * itemListName.
     */
    constructor(event: GenericAddToWishlistEvent) : this(
        campaignID = event.campaignId,
        campaignHash = event.campaignHash,
        availability = event.availability,
        item_list_name = event.itemListName,
        items = listOf(FirebaseSimpleProduct(event.item)),
    )

    override val eventName: String = "add_to_wishlist"
    /**
     * Availability is a non-null boolean and is always sent; the campaign id and hash may be null.
     * The keys match add_to_cart, apart from the extra availability flag.
     */
    override val eventParams: Map<String, Any?>
        get() = listOfNotNull(
            cmsResponseStringPair("campaign_id", campaignID),
            cmsResponseStringPair("campaign_hash", campaignHash),
            cmsResponseBoolPair("availability", availability),
            cmsResponseStringPair("item_list_name", item_list_name),
            cmsResponseListPair("items", items),
        ).toMap()
}
