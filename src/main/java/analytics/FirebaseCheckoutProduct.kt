/*
 * Turns a GenericCheckoutProduct into a flat set of analytics parameters for one product in a
 * checkout. The secondary constructor copies the fields one by one and wraps the nested category
 * names in FirebaseCategoryNameList. getParameters then maps each property to its parameter key
 * through the params helper functions.
 */
package analytics

import params.categoryNamesParam
import params.doubleParam
import params.intParam
import params.stringParam
import app.product.GenericCheckoutProduct
import tracking.CityComponentType

data class FirebaseCheckoutProduct(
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
    val categoryNames: FirebaseCategoryNameList,
    val categoryIDs: String,
    val shippingType: String,
    val offerType: String?,
    val merchantType: String?,
) : CityComponentType {

    /**
     * Field names match the source one for one, so a field added to GenericCheckoutProduct must be
     * added to the primary constructor, to this copy and to getParameters.
     */
    constructor(event: GenericCheckoutProduct) : this(
        itemID = event.itemID,
        itemName = event.itemName,
        itemBrand = event.itemBrand,
        itemBrandID = event.itemBrandID,
        price = event.price,
        currency = event.currency,
        merchantName = event.merchantName,
        basePrice = event.basePrice,
        sizeID = event.sizeID,
        sizesTotalCount = event.sizesTotalCount,
        sizesTotalIDs = event.sizesTotalIDs,
        sizesAvailableCount = event.sizesAvailableCount,
        sizesAvailableIDs = event.sizesAvailableIDs,
        itemColorVariant = event.itemColorVariant,
        badgeLabel = event.badgeLabel,
        quantity = event.quantity,
        categoryNames = FirebaseCategoryNameList(event.categoryNames),
        categoryIDs = event.categoryIDs,
        shippingType = event.shippingType,
        offerType = event.offerType,
        merchantType = event.merchantType
    )

    /**
     * stringParam takes the key on its left and the value on its right, while doubleParam and
     * intParam take the value first and the key second. Keep that order when adding entries.
     * Several keys differ from the property names: merchantName goes to "promotion_name",
     * merchantType to "promotion_id", basePrice to "price_before_discount", shippingType to
     * "shipping_method" and itemColorVariant to "item_variant". The category names enter as one
     * categoryNamesParam entry inside the map, where FirebaseProduct instead appends them with +.
     */
    override fun getParameters(): Map<String, Any?> = mapOfParameters(
        "item_id" stringParam itemID,
        "item_name" stringParam itemName,
        "item_brand" stringParam itemBrand,
        "brand_id" stringParam itemBrandID,
        price doubleParam "price",
        "currency" stringParam currency,
        "promotion_name" stringParam merchantName,
        basePrice doubleParam "price_before_discount",
        "size_id" stringParam sizeID,
        sizesTotalCount intParam "sizes_total_count",
        "sizes_total_id" stringParam sizesTotalIDs,
        sizesAvailableCount intParam "sizes_available_count",
        "sizes_available_id" stringParam sizesAvailableIDs,
        "item_variant" stringParam itemColorVariant,
        "badge" stringParam badgeLabel,
        quantity intParam "quantity",
        categoryNamesParam(categoryNames),
        "category_ids" stringParam categoryIDs,
        "shipping_method" stringParam shippingType,
        "offer_type" stringParam offerType,
        "promotion_id" stringParam merchantType,
    )
}
