/*
 * Turns a GenericCheckoutSimpleProduct into analytics parameters for one checkout item. It carries
 * only id, name, price, currency, quantity, shipping type and merchant name, with no size, brand
 * or category data.
 */
package analytics

import params.doubleParam
import params.intParam
import params.stringParam
import app.product.GenericCheckoutSimpleProduct
import tracking.CityComponentType

data class FirebaseCheckoutSimpleProduct(
    val itemID: String,
    val itemName: String,
    val price: Double,
    val currency: String,
    val quantity: Int,
    val shippingType: String,
    val merchantName: String,
) : CityComponentType {

    constructor(event: GenericCheckoutSimpleProduct) : this(
        itemID = event.itemID,
        itemName = event.itemName,
        price = event.price,
        currency = event.currency,
        quantity = event.quantity,
        shippingType = event.shippingType,
        merchantName = event.merchantName
    )

    /**
     * The keys match those of FirebaseCheckoutProduct, for example merchantName goes to
     * "promotion_name", so both product forms report under the same names.
     */
    override fun getParameters(): Map<String, Any?> = mapOfParameters(
        "item_id" stringParam itemID,
        "item_name" stringParam itemName,
        price doubleParam "price",
        "currency" stringParam currency,
        quantity intParam "quantity",
        "shipping_method" stringParam shippingType,
        "promotion_name" stringParam merchantName,
    )
}
