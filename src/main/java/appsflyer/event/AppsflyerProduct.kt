/*
 * Flattens a GenericProduct into the parameter map sent for a product analytics event.
 * getParameters maps each field to a fixed key, drops the pairs the helpers return as null, and
 * then adds the category name keys from the nested AppsflyerCategoryNameList. equals, hashCode and
 * toString each go through every field, including that nested object.
 */
package appsflyer.event

import app.analytics.stringParam
import app.analytics.booleanParam
import app.analytics.intParam
import app.analytics.doubleParam
import params.plus
import tracking.CityComponentType
import app.product.GenericProduct

/**
 * Every property is read from event during construction, so later changes to event do not show up
 * here.
 */
class AppsflyerProduct(event: GenericProduct) : CityComponentType {
    val itemID: String = event.itemId
    val itemName: String = event.itemName
    val itemBrand: String = event.itemBrand
    val itemBrandID: String? = event.itemBrandId
    val price: Double = event.price
    val currency: String = event.currency

    /**
     * merchantType and merchantName are sent under the keys promotion_id and promotion_name, so
     * renaming these fields does not change what is sent.
     */
    val merchantType: String = event.merchantType
    val merchantName: String = event.merchantName

    val basePrice: Double? = event.basePrice
    val offerType: String = event.offerType
    val availability: Boolean = event.availability

    val productRating: Double? = event.productRating
    val productRatingsCount: Int? = event.productRatingsCount
    val sizesTotalCount: Int = event.sizesTotalCount
    val sizesTotalIDs: String = event.sizesTotalIds
    val sizesAvailableCount: Int = event.sizesAvailableCount
    val sizesAvailableIDs: String? = event.sizesAvailableIds
    val itemColorVariant: String? = event.itemColorVariant
    val itemVideo: Boolean = event.itemVideo

    val badgeLabel: String? = event.badgeLabel
    val quantity: Int = event.quantity
    /**
     * A nested object rather than five fields. Its own getParameters supplies the category_name keys that
     * are merged in at the end of getParameters.
     */
    val categoryNames: AppsflyerCategoryNameList = AppsflyerCategoryNameList(event.categoryNames)
    /**
     * categoryIDs is a single String sent as is under category_ids, while the names are spread
     * over five keys by the nested object.
     */
    val categoryIDs: String? = event.categoryIds
    val pricesRanges: String = event.pricesRanges
    val promotedType: String = event.promotedType
    /**
     * Fixed to "product" for every instance, yet it is still sent as af_content_type and still
     * takes part in equals and hashCode.
     */
    val contentType: String = "product"

    /**
     * Key names are set here and are not derived from field names; for example, itemName goes out
     * as af_description. Nullable Double and Int values use the extension form, whose receiver
     * must accept null because basePrice, productRating and productRatingsCount are nullable. If a
     * later change reused a key, toMap would keep only the last pair with that key.
     */
    override fun getParameters(): Map<String, Any?> {
        val map = listOfNotNull(
            stringParam("af_content_id", itemID),
            stringParam("af_description", itemName),
            stringParam("brand_name", itemBrand),
            stringParam("brand_id", itemBrandID),
            price.doubleParam("af_price"),
            stringParam("af_currency", currency),
            stringParam("promotion_id", merchantType),
            stringParam("promotion_name", merchantName),
            basePrice.doubleParam("price_before_discount"),
            stringParam("offer_type", offerType),
            booleanParam("availability", availability),
            productRating.doubleParam("product_rating"),
            productRatingsCount.intParam("product_rating_count"),
            sizesTotalCount.intParam("sizes_total_count"),
            stringParam("sizes_total_id", sizesTotalIDs),
            sizesAvailableCount.intParam("sizes_available_count"),
            stringParam("sizes_available_id", sizesAvailableIDs),
            stringParam("variant", itemColorVariant),
            booleanParam("item_video", itemVideo),
            stringParam("badge", badgeLabel),
            quantity.intParam("af_quantity"),
            stringParam("category_ids", categoryIDs),
            stringParam("prices_ranges", pricesRanges),
            stringParam("promoted_type", promotedType),
            stringParam("af_content_type", contentType)
        ).toMap()
        // The category names are merged into the product parameters.
        return map + categoryNames
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsflyerProduct) return false

        if (itemID != other.itemID) return false
        if (itemName != other.itemName) return false
        if (itemBrand != other.itemBrand) return false
        if (itemBrandID != other.itemBrandID) return false
        // price is a non-null Double compared with compareTo, which treats NaN as equal to NaN and
        // 0.0 as different from -0.0, matching price.hashCode below so that equal products hash
        // alike.
        if (price.compareTo(other.price) != 0) return false
        if (currency != other.currency) return false
        if (merchantType != other.merchantType) return false
        if (merchantName != other.merchantName) return false
        if (basePrice != other.basePrice) return false
        if (offerType != other.offerType) return false
        if (availability != other.availability) return false
        if (productRating != other.productRating) return false
        if (productRatingsCount != other.productRatingsCount) return false
        if (sizesTotalCount != other.sizesTotalCount) return false
        if (sizesTotalIDs != other.sizesTotalIDs) return false
        if (sizesAvailableCount != other.sizesAvailableCount) return false
        if (sizesAvailableIDs != other.sizesAvailableIDs) return false
        if (itemColorVariant != other.itemColorVariant) return false
        if (itemVideo != other.itemVideo) return false
        if (badgeLabel != other.badgeLabel) return false
        if (quantity != other.quantity) return false
        // Delegates to AppsflyerCategoryNameList.equals, which compares its five names slot by
        // slot.
        if (categoryNames != other.categoryNames) return false
        if (categoryIDs != other.categoryIDs) return false
        if (pricesRanges != other.pricesRanges) return false
        if (promotedType != other.promotedType) return false
        if (contentType != other.contentType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, so the order of these lines fixes
        // the result, and Int overflow wraps without error. Null fields add 0, and Int fields add
        // their own value because an Int hashes to itself.
        var result = itemID.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemBrand.hashCode()
        result = 31 * result + (itemBrandID?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + merchantType.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        result = 31 * result + offerType.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + (productRating?.hashCode() ?: 0)
        result = 31 * result + (productRatingsCount?.hashCode() ?: 0)
        result = 31 * result + sizesTotalCount
        result = 31 * result + sizesTotalIDs.hashCode()
        result = 31 * result + sizesAvailableCount
        result = 31 * result + (sizesAvailableIDs?.hashCode() ?: 0)
        result = 31 * result + (itemColorVariant?.hashCode() ?: 0)
        result = 31 * result + itemVideo.hashCode()
        result = 31 * result + (badgeLabel?.hashCode() ?: 0)
        result = 31 * result + quantity
        // Uses the nested object's hashCode, keeping this in step with the equals check on
        // categoryNames.
        result = 31 * result + categoryNames.hashCode()
        result = 31 * result + (categoryIDs?.hashCode() ?: 0)
        result = 31 * result + pricesRanges.hashCode()
        result = 31 * result + promotedType.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        // categoryNames prints through its own toString, so the result nests
        // AppsflyerCategoryNameList(...) inside this one.
        return "AppsflyerProduct(" +
            "itemID=$itemID, " +
            "itemName=$itemName, " +
            "itemBrand=$itemBrand, " +
            "itemBrandID=$itemBrandID, " +
            "price=$price, " +
            "currency=$currency, " +
            "merchantType=$merchantType, " +
            "merchantName=$merchantName, " +
            "basePrice=$basePrice, " +
            "offerType=$offerType, " +
            "availability=$availability, " +
            "productRating=$productRating, " +
            "productRatingsCount=$productRatingsCount, " +
            "sizesTotalCount=$sizesTotalCount, " +
            "sizesTotalIDs=$sizesTotalIDs, " +
            "sizesAvailableCount=$sizesAvailableCount, " +
            "sizesAvailableIDs=$sizesAvailableIDs, " +
            "itemColorVariant=$itemColorVariant, " +
            "itemVideo=$itemVideo, " +
            "badgeLabel=$badgeLabel, " +
            "quantity=$quantity, " +
            "categoryNames=$categoryNames, " +
            "categoryIDs=$categoryIDs, " +
            "pricesRanges=$pricesRanges, " +
            "promotedType=$promotedType, " +
            "contentType=$contentType)"
    }
}
