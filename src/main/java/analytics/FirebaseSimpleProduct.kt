/*
 * Holds one product's analytics fields and flattens them into the parameter map that Firebase
 * items use. The secondary constructor copies the fields from a GenericSimpleProduct.
 * getParameters names each field through the params infix helpers, and mapOfParameters collects
 * the results in order.
 */
package analytics

import app.product.GenericSimpleProduct
import params.booleanParam
import params.doubleParam
import params.intParam
import params.stringParam
import tracking.CityComponentType

/**
 * One cart or wishlist product in the form Firebase items take, under the same keys as
 * FirebaseProduct and FirebaseCheckoutProduct.
 */
data class FirebaseSimpleProduct(
    val itemID: String,
    val itemName: String,
    val itemBrand: String,
    val itemBrandID: String?,
    val price: Double,
    val currency: String,
    val basePrice: Double?,
    val sizeID: String?,
    val quantity: Int,
    val offerType: String?,
    val promotionID: String?,
    val availability: Boolean,
) : CityComponentType {

    /**
     * Copies each field of the generic product one to one, so the two shapes carry the same
     * values.
     */
    constructor(event: GenericSimpleProduct) : this(
        itemID = event.itemId,
        itemName = event.itemName,
        itemBrand = event.itemBrand,
        itemBrandID = event.itemBrandId,
        price = event.price,
        currency = event.currency,
        basePrice = event.basePrice,
        sizeID = event.sizeId,
        quantity = event.quantity,
        offerType = event.offerType,
        promotionID = event.promotionId,
        availability = event.availability,
    )

    /**
     * Keys keep this order in the LinkedHashMap. The price, base price and quantity helpers take
     * the value first, and the base price goes out under price_before_discount.
     */
    override fun getParameters(): Map<String, Any?> = mapOfParameters(
        "item_id" stringParam itemID,
        "item_name" stringParam itemName,
        "item_brand" stringParam itemBrand,
        "brand_id" stringParam itemBrandID,
        price doubleParam "price",
        "currency" stringParam currency,
        basePrice doubleParam "price_before_discount",
        "size_id" stringParam sizeID,
        quantity intParam "quantity",
        "offer_type" stringParam offerType,
        "promotion_id" stringParam promotionID,
        "availability" booleanParam availability,
    )
}
