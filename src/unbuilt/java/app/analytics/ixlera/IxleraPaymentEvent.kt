package app.analytics.ixlera

import analytics.event.GenericPaymentEvent
import app.json2.AnalyticsEvent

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
) : AnalyticsEvent {

    /**
     * Each list field joins one value per item with commas, in item order, so position N in every
     * list refers to the same item. Two items priced 9.5 and 20.0 give "9.5,20.0". No items give
     * empty strings.
     */
    constructor(event: GenericPaymentEvent) : this(
        prefilled = event.prefilled,
        paymentType = event.paymentType,
        currency = event.currency,
        productIDs = event.items.joinToString(",") { it.itemID },
        productNames = event.items.joinToString(",") { it.itemName },
        prices = event.items.joinToString(",") { it.price.toString() },
        quantity = event.items.joinToString(",") { it.quantity.toString() },
        firstCategoryNames = event.items.mapNotNull { it.categoryNames.firstCategoryName }
            .joinToString(","),
        shippingTypes = event.items.joinToString(",") { it.shippingType }
    )

    override val name: String = "mod_checkout_payment"

    override fun toMap(): Map<String, Any> = mapOf(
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
