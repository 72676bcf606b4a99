/*
 * A smaller checkout product with only identity, price, quantity, shipping and merchant fields,
 * turned into an analytics map with the same keys GenericCheckoutProduct uses for them.
 */
package app.product

import app.analytics.doubleParam
import app.analytics.intParam
import app.analytics.stringParam
import app.json2.AnalyticsPayload

/**
 * No field here is nullable, and merchantName is again sent as promotion_name.
 */
data class GenericCheckoutSimpleProduct(
    val itemID: String,
    val itemName: String,
    val price: Double,
    val currency: String,
    val quantity: Int,
    val shippingType: String,
    val merchantName: String
) : AnalyticsPayload
{
    // Null pairs are dropped from the map.
    override fun toMap() = listOfNotNull(
        stringParam("product_id", itemID),
        stringParam("product_name", itemName),
        price.doubleParam("price"),
        stringParam("currency", currency),
        quantity.intParam("quantity"),
        stringParam("shipping_type", shippingType),
        stringParam("promotion_name", merchantName),
    ).toMap()
}
