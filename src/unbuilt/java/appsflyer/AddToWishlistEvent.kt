package appsflyer

import analytics.event.GenericAddToWishlistEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper
import appsflyer.event.AppsflyerSimpleProduct

class AddToWishlistEvent(event: GenericAddToWishlistEvent) : AnalyticsEvent {
    private val campaignId = event.campaignID
    private val campaignHash = event.campaignHash
    private val item = AppsflyerSimpleProduct(event.item)
    private val availability = event.availability
    private val itemListName = event.itemListName
    private val contentType = "product"

    override val eventName = "af_add_to_wishlist"

    /**
     * Like the add-to-cart event, but also adds availability as a boolean pair; pairs the mapper
     * returns as null are dropped before item data is merged in.
     */
    override val values
        get() = CmsResponseMapper.withItem(
            listOfNotNull(
                CmsResponseMapper.stringPair("campaign_id", campaignId),
                CmsResponseMapper.stringPair("campaign_hash", campaignHash),
                CmsResponseMapper.booleanPair("availability", availability),
                CmsResponseMapper.stringPair("item_list_name", itemListName),
                CmsResponseMapper.stringPair("af_content_type", contentType)
            ).toMap(),
            item
        )

    /**
     * Availability takes part in equality, so the same item with a different availability counts
     * as a different event.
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
     * Hash covers the same six fields as equals, in the same order, so equal events always hash
     * alike.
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
