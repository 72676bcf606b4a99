package appsflyer

import app.json2.AnalyticsEvent
import analytics.event.GenericPaymentEvent

/**
 * Per-item fields are sent as comma-joined strings, one entry per item in the original item order.
 */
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
) : AnalyticsEvent {

    constructor(event: GenericPaymentEvent) : this(
        prefilled = event.prefilled,
        paymentType = event.paymentType,
        currency = event.currency,
        productIDs = event.items.joinToString(",") { it.itemID },
        productNames = event.items.joinToString(",") { it.itemName },
        prices = event.items.joinToString(",") { it.itemPrice.toString() },
        quantity = event.items.joinToString(",") { it.quantity.toString() },
        firstCategoryNames = event.items
            .mapNotNull { it.categoryNames.first }
            .joinToString(","),
        shippingTypes = event.items.joinToString(",") { it.shippingType }
    )

    /**
     * Unlike the onboarding event, the name is stored once per instance rather than recomputed by
     * a getter.
     */
    override val eventName: String = "af_add_payment_info"

    override val parameters: Map<String, Any>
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
