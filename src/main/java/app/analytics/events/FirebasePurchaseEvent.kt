/*
 * Flattens a generic purchase event into a "purchase" analytics event. The constructor copies the
 * order totals, payment and shipping methods, currency, cashback and gift-card flag, and converts
 * each line item. params then exposes these values under fixed keys.
 */
package app.analytics.events

import analytics.FirebaseCheckoutProduct
import app.json2.FirebaseEvent
import app.product.GenericCheckoutProduct

internal data class FirebasePurchaseEvent(
    internal val transactionID: String,
    internal val coupon: String?,
    private val paymentType: String,
    internal val shippingType: String,
    private val revenue: Double,
    private val shipping: Double,
    private val currency: String,
    private val items: ArrayList<FirebaseCheckoutProduct>,
    private val value: Double,
    private val cashbackValue: Double,
    private val giftCard: Boolean
) : FirebaseEvent {

    constructor(event: analytics.event.GenericPurchaseEvent) : this(
        transactionID = event.transactionID,
        coupon = event.coupon,
        paymentType = event.paymentType,
        shippingType = event.shippingType,
        revenue = event.revenue,
        shipping = event.shipping,
        currency = event.currency,
        items = event.items.mapTo(ArrayList()) { FirebaseCheckoutProduct(it as GenericCheckoutProduct) },
        value = event.value,
        cashbackValue = event.cashbackValue,
        giftCard = event.giftCard
    )

    override val eventName = "purchase"

    override val params: Map<String, Any?> get() {
        // The keys payment_method and shipping_method carry the paymentType and shippingType
        // fields.
        return listOf(
            "transaction_id" to transactionID,
            "coupon" to coupon,
            "payment_method" to paymentType,
            "shipping_method" to shippingType,
            "value" to revenue,
            "shipping" to shipping,
            "currency" to currency,
            "items" to items,
            "value" to value,
            "cashback_value" to cashbackValue,
            "gift_card" to giftCard,
        ).toMap()
    }

}
