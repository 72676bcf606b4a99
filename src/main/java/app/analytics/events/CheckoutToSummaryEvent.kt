/*
 * Builds a checkout FirebaseEvent from GenericCheckoutToSummaryEvent by copying its payment and
 * shipping types, with click_name fixed to to_summary.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericCheckoutToSummaryEvent
import app.json2.FirebaseEvent

data class CheckoutToSummaryEvent private constructor(
    val paymentType: String?,
    val shippingType: String?,
    val clickName: String
) : FirebaseEvent {
    constructor(firebaseEvent: GenericCheckoutToSummaryEvent) : this(
        firebaseEvent.paymentType,
        firebaseEvent.shippingType,
        "to_summary"
    )

    override val eventName: String get() = "checkout"

    /**
     * Keys differ from the property names: paymentType goes out as payment_method and shippingType
     * as shipping_method. listOfNotNull drops any helper result that is null, so an entry can be
     * missing from the map.
     */
    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("payment_method", paymentType),
            stringParam("shipping_method", shippingType),
            stringParam("click_name", clickName)).toMap()

    override fun toString(): String =
        "FirebaseCheckoutToSummaryEvent(paymentType=$paymentType, shippingType=$shippingType, clickName=$clickName)"
}
