/*
 * Describes one checkout product for analytics and turns its fields into a single key-value map
 * through the shared stringParam, doubleParam and intParam helpers. Category names come from a
 * nested GenericCategoryNameList through categoryParams, and that result sits in the same list as
 * the single pairs.
 */
package app.product

import app.analytics.categoryParams
import app.analytics.doubleParam
import app.analytics.intParam
import app.analytics.stringParam
import app.json2.AnalyticsPayload

/**
 * Several keys differ from the property names: merchantName is sent as promotion_name,
 * merchantType as promotion_id, basePrice as price_before_discount and itemColorVariant as
 * variant. Renaming a property therefore leaves the event keys unchanged. If two pairs ever share
 * a key, toMap keeps the last one.
 */
data class GenericCheckoutProduct(
    val itemID: String,
    val itemName: String,
    val itemBrand: String,
    val itemBrandID: String?,
    val price: Double,
    val currency: String,
    val merchantName: String,
    val basePrice: Double?,
    val sizeID: String,
    val sizesTotalCount: Int,
    val sizesTotalIDs: String,
    val sizesAvailableCount: Int,
    val sizesAvailableIDs: String?,
    val itemColorVariant: String?,
    val badgeLabel: String?,
    val quantity: Int,
    val categoryNames: GenericCategoryNameList,
    val categoryIDs: String,
    val shippingType: String,
    val offerType: String?,
    val merchantType: String?
) : AnalyticsPayload
{
    // Null pairs are dropped from the map.
    override fun toMap() = listOfNotNull(
        stringParam("product_id", itemID),
        stringParam("product_name", itemName),
        stringParam("brand_name", itemBrand),
        stringParam("brand_id", itemBrandID),
        price.doubleParam("price"),
        stringParam("currency", currency),
        stringParam("promotion_name", merchantName),
        basePrice.doubleParam("price_before_discount"),
        stringParam("size_id", sizeID),
        sizesTotalCount.intParam("sizes_total_count"),
        stringParam("sizes_total_id", sizesTotalIDs),
        sizesAvailableCount.intParam("sizes_available_count"),
        stringParam("sizes_available_id", sizesAvailableIDs),
        stringParam("variant", itemColorVariant),
        stringParam("badge", badgeLabel),
        quantity.intParam("quantity"),
        categoryNames.categoryParams(),
        stringParam("category_ids", categoryIDs),
        stringParam("shipping_type", shippingType),
        stringParam("offer_type", offerType),
        stringParam("promotion_id", merchantType)
    ).toMap()
}
