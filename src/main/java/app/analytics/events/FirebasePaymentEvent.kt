/*
 * Turns a generic payment-info step into the analytics event "add_payment_info". The secondary
 * constructor converts each generic cart item into a FirebaseCheckoutProduct, and params exposes
 * that list under "items".
 */
package app.analytics.events

import analytics.FirebaseCheckoutProduct
import analytics.event.GenericPaymentEvent
import app.json2.FirebaseEvent
import app.product.GenericCheckoutProduct

data class FirebasePaymentEvent(
    val prefilled: Boolean,
    val paymentType: String,
    val currency: String,
    val items: List<FirebaseCheckoutProduct>,
) : FirebaseEvent {

    /**
     * This is a stored value declared in the class body, so it is left out of the data class's
     * equals, hashCode, toString and copy.
     */
    override val eventName: String = "add_payment_info"

    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("prefilled", prefilled),
            Pair("payment_method", paymentType),
            Pair("currency", currency),
            Pair("items", items)
        )

    constructor(event: GenericPaymentEvent) : this(
        prefilled = event.prefilled,
        paymentType = event.paymentType,
        currency = event.currency,
        items = event.items.map { FirebaseCheckoutProduct(it as GenericCheckoutProduct) }
    )
}
