/*
 * Converts a GenericPaymentEvent into the "mod_checkout_payment" SyneriseEvent. The item list is
 * flattened into parallel comma-joined strings, one per product attribute. The secondary
 * constructor walks the list once per field, and params publishes those strings next to the scalar
 * fields under the tracker's key names.
 */
package app.analytics.ixlera

import analytics.event.GenericPaymentEvent
import analytics.tracking.SyneriseEvent
import app.product.GenericCheckoutProduct

internal data class IxleraPaymentEvent(
    private val prefilled: Boolean,
    private val paymentType: String,
    private val currency: String,
    private val productIDs: String,
    private val productNames: String,
    private val prices: String,
    private val quantity: String,
    private val firstCategoryNames: String,
    private val shippingTypes: String
) : SyneriseEvent {

    /**
     * Every per-item string keeps item order, so position i in each string refers to the same
     * product. For example, items priced 9.99 and 5.0 with quantities 2 and 1 give "9.99,5.0" and
     * "2,1". A null first category becomes an empty segment, as in "Shoes,,Bags", which keeps the
     * positions aligned. An empty item list yields empty strings.
     */
    constructor(event: GenericPaymentEvent) : this(
        prefilled = event.prefilled,
        paymentType = event.paymentType,
        currency = event.currency,
        productIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemID },
        productNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemName },
        prices = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.price.toString() },
        quantity = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.quantity.toString() },
        firstCategoryNames = (event.items as List<GenericCheckoutProduct>).map { it.categoryNames.firstCategoryName ?: "" }
            .joinToString(","),
        shippingTypes = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.shippingType }
    )

    override val eventName: String = "mod_checkout_payment"

    override val params: Map<String, Any> get() = mapOf(
        "prefilled" to prefilled,
        "payment_type" to paymentType,
        "currency" to currency,
        "sku" to productIDs,
        "name" to productNames,
        "finalUnitPrice" to prices,
        "quantity" to quantity,
        "category_name" to firstCategoryNames,
        "shipping_type" to shippingTypes
    )

}
