/*
 * Converts a generic payment event into the AppsFlyer af_add_payment_info event. The secondary
 * constructor copies the scalar fields. It also flattens the event's item list, read as checkout
 * products, into comma-joined strings, one per product attribute. params then maps each field to
 * its AppsFlyer key.
 */
package appsflyer

import tracking.AppsFlyerEvent
import analytics.event.GenericPaymentEvent
import app.product.GenericCheckoutProduct

internal data class AppsflyerPaymentEvent(
    val prefilled: Boolean,
    val paymentType: String,
    val currency: String,
    val productIDs: String,
    val productNames: String,
    val prices: String,
    val quantity: String,
    val firstCategoryNames: String,
    val shippingTypes: String
) : AppsFlyerEvent {

    /**
     * Every joined string lists the items in the same order, so the nth entry of each field
     * belongs to the nth item. For example, IDs A and B with quantities 1 and 3 give productIDs
     * "A,B" and quantity "1,3". An empty item list gives empty strings.
     */
    constructor(event: GenericPaymentEvent) : this(
        prefilled = event.prefilled,
        paymentType = event.paymentType,
        currency = event.currency,
        productIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemID },
        productNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemName },
        prices = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.price.toString() },
        quantity = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.quantity.toString() },
        firstCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.firstCategoryName.orEmpty() }
            .joinToString(","),
        shippingTypes = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.shippingType }
    )

    override val eventName: String = "af_add_payment_info"

    override val params: Map<String, Any>
        get() = mapOf(
            "prefilled" to prefilled,
            "payment_type" to paymentType,
            "af_currency" to currency,
            "af_content_id" to productIDs,
            "af_description" to productNames,
            "af_price" to prices,
            "af_quantity" to quantity,
            "category_name" to firstCategoryNames,
            "shipping_type" to shippingTypes
        )
}
