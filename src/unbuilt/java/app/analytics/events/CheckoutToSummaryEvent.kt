package app.analytics.events

import analytics.event.GenericCheckoutToSummaryEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Copies payment and shipping types from the source event and fixes clickName to "to_summary".
 */
data class CheckoutToSummaryEvent private constructor(
    val paymentType: String?,
    val shippingType: String?,
    val clickName: String
) : AnalyticsEvent {
    constructor(firebaseEvent: GenericCheckoutToSummaryEvent) : this(
        firebaseEvent.paymentType,
        firebaseEvent.shippingType,
        "to_summary"
    )

    override fun name(): String = "checkout"

    /**
     * The param keys are "payment_method" and "shipping_method", not the property names; a null
     * type is left out by listOfNotNull.
     */
    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("payment_method", paymentType),
            CmsResponseMapper.stringParam("shipping_method", shippingType),
            CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String =
        "FirebaseCheckoutToSummaryEvent(paymentType=$paymentType, shippingType=$shippingType, clickName=$clickName)"
}
