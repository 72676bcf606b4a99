/*
 * Maps a generic add-to-cart event onto an AppsFlyer event named af_add_to_cart. It copies the
 * campaign fields and list name at construction and wraps the product in AppsflyerSimpleProduct.
 * The params getter rebuilds the map on each read: it drops any entry the param helper yields as
 * null, then appends the wrapped product through the imported plus operator. Equality, hashing and
 * toString all cover the same five fields.
 */
package appsflyer

import app.analytics.stringParam
import params.plus
import analytics.event.GenericAddToCartEvent
import tracking.AppsFlyerEvent
import appsflyer.event.AppsflyerSimpleProduct

class AddToCartEvent(event: GenericAddToCartEvent) : AppsFlyerEvent {
    private val campaignId = event.campaignID
    private val campaignHash = event.campaignHash
    private val item = AppsflyerSimpleProduct(event.item)
    private val itemListName = event.itemListName
    /**
     * Fixed for every instance, so it never makes two events unequal; it is still compared and
     * hashed so equals and hashCode stay aligned.
     */
    private val contentType = "product"

    override val eventName = "af_add_to_cart"

    override val params
        get() = listOfNotNull(
            stringParam("campaign_id", campaignId),
            stringParam("campaign_hash", campaignHash),
            stringParam("item_list_name", itemListName),
            stringParam("af_content_type", contentType)
        ).toMap() + item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToCartEvent) return false

        if (campaignId != other.campaignId) return false
        if (campaignHash != other.campaignHash) return false
        if (item != other.item) return false
        if (itemListName != other.itemListName) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignHash.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + itemListName.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerAddToCartEvent(" +
                "campaignID=$campaignId, " +
                "campaignHash=$campaignHash, " +
                "item=$item, " +
                "itemListName=$itemListName, " +
                "contentType=$contentType)"
    }
}
