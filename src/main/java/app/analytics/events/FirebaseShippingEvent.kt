/*
 * Builds the Firebase add_shipping_info event from a generic shipping event. It carries the
 * coupon, shipping method name and price, currency, a prefilled flag and the merchant name, plus
 * the checkout products converted one by one to FirebaseCheckoutSimpleProduct.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import app.analytics.booleanParam
import app.analytics.doubleParam
import analytics.FirebaseCheckoutSimpleProduct
import analytics.event.GenericShippingEvent
import app.json2.FirebaseEvent
import app.product.GenericCheckoutSimpleProduct

/**
 * add_shipping_info,
        coupon
        shipping_method=nazwa
        shipping=koszt
        currency
        items=[]
        prefilled
        promotion_name=merchantName

 */
data class FirebaseShippingEvent(
    val coupon: String?,
    val shippingType: String,
    val shippingPrice: Double,
    val currency: String,
    val items: List<FirebaseCheckoutSimpleProduct>,
    val prefilled: Boolean,
    val merchantName: String,
) : FirebaseEvent {
    constructor(event: GenericShippingEvent) : this(
        coupon = event.coupon,
        shippingType = event.shippingType,
        shippingPrice = event.shippingPrice,
        currency = event.currency,
        items = event.items.map { product -> FirebaseCheckoutSimpleProduct(product as GenericCheckoutSimpleProduct) },
        prefilled = event.prefilled,
        merchantName = event.merchantName,
    )

    override val eventName: String = "add_shipping_info"
    /**
     * Property and key names differ: shippingType goes out as shipping_method, shippingPrice as
     * shipping and merchantName as promotion_name.
     */
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("coupon", coupon),
            stringParam("shipping_method", shippingType),
            shippingPrice.doubleParam("shipping"),
            stringParam("currency", currency),
            listParam("items", items),
            booleanParam("prefilled", prefilled),
            stringParam("promotion_name", merchantName),
        ).toMap()
}
