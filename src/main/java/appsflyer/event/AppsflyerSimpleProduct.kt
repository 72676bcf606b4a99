/*
 * Builds the shorter product parameter map from a GenericSimpleProduct, with only the price and
 * brand fields. It uses the same keys as the matching fields of AppsflyerProduct and the same
 * fixed af_content_type value. Its equals, hashCode and toString follow the same pattern over its
 * seven copied fields plus contentType.
 */
package appsflyer.event

import app.analytics.stringParam
import app.analytics.doubleParam
import tracking.CityComponentType
import app.product.GenericSimpleProduct

class AppsflyerSimpleProduct(event: GenericSimpleProduct) : CityComponentType {
    val itemID: String = event.itemId
    val itemName: String = event.itemName
    val itemBrand: String = event.itemBrand
    val itemBrandID: String? = event.itemBrandId
    val price: Double = event.price
    val currency: String = event.currency
    val basePrice: Double? = event.basePrice
    /**
     * Private and constant, so it is the same in every instance; equals leaves it out, and adding
     * it in hashCode cannot make two otherwise equal products hash differently.
     */
    private val contentType: String = "product"

    /**
     * Fields map to keys in the listed order, and listOfNotNull drops any pair the helpers return
     * as null before toMap builds the map.
     */
    override fun getParameters(): Map<String, Any?> {
        return listOfNotNull(
            stringParam("af_content_id", itemID),
            stringParam("af_description", itemName),
            stringParam("brand_name", itemBrand),
            stringParam("brand_id", itemBrandID),
            price.doubleParam("af_price"),
            stringParam("af_currency", currency),
            basePrice.doubleParam("price_before_discount"),
            stringParam("af_content_type", contentType)
        ).toMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsflyerSimpleProduct) return false

        if (itemID != other.itemID) return false
        if (itemName != other.itemName) return false
        if (itemBrand != other.itemBrand) return false
        if (itemBrandID != other.itemBrandID) return false
        // compareTo treats NaN as equal to NaN, which matches price.hashCode, so equal objects
        // keep equal hashes.
        if (price.compareTo(other.price) != 0) return false
        if (currency != other.currency) return false
        if (basePrice != other.basePrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemID.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + itemBrand.hashCode()
        result = 31 * result + (itemBrandID?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerSimpleProduct(" +
            "itemID=$itemID, " +
            "itemName=$itemName, " +
            "itemBrand=$itemBrand, " +
            "itemBrandID=$itemBrandID, " +
            "price=$price, " +
            "currency=$currency, " +
            "basePrice=$basePrice, " +
            "contentType=$contentType)"
    }
}
