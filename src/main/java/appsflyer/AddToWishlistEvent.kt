/*
 * Maps a generic add-to-wishlist event onto af_add_to_wishlist, copying campaign data,
 * availability and list name at construction and wrapping the product in AppsflyerSimpleProduct.
 * Each read of params builds a fresh map: listOfNotNull skips null helper results, availability
 * goes through booleanParam, and the product is appended with the imported plus operator. equals,
 * hashCode and toString walk the same six fields in the same order.
 */
package appsflyer

import app.analytics.stringParam
import params.plus
import app.analytics.booleanParam
import analytics.event.GenericAddToWishlistEvent
import tracking.AppsFlyerEvent
import appsflyer.event.AppsflyerSimpleProduct

class AddToWishlistEvent(event: GenericAddToWishlistEvent) : AppsFlyerEvent {
    private val campaignId = event.campaignID
    private val campaignHash = event.campaignHash
    private val item = AppsflyerSimpleProduct(event.item)
    private val availability = event.availability
    private val itemListName = event.item_list_name
    private val contentType = "product"

    override val eventName = "af_add_to_wishlist"

    override val params
        get() = listOfNotNull(
            stringParam("campaign_id", campaignId),
            stringParam("campaign_hash", campaignHash),
            booleanParam("availability", availability),
            stringParam("item_list_name", itemListName),
            stringParam("af_content_type", contentType)
        ).toMap() + item

    /**
     * Compares field by field; contentType is a constant, so in practice the other five fields
     * decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToWishlistEvent) return false

        if (campaignId != other.campaignId) return false
        if (campaignHash != other.campaignHash) return false
        if (item != other.item) return false
        if (availability != other.availability) return false
        if (itemListName != other.itemListName) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * Mixes each field's hash in order with a multiplier of 31, so two events that are equal under
     * equals always produce the same result.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignHash.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + itemListName.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerAddToWishlistEvent(" +
                "campaignID=$campaignId, " +
                "campaignHash=$campaignHash, " +
                "item=$item, " +
                "availability=$availability, " +
                "item_list_name=$itemListName, " +
                "contentType=$contentType" +
                ")"
    }
}
