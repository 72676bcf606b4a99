/*
 * Turns a generic begin-checkout event into a Firebase event named "begin_checkout". Its params
 * hold the coupon, the currency, the cart items and the cart price, which goes under the "value"
 * key. The secondary constructor wraps each generic item in FirebaseSimpleProduct, and params is
 * rebuilt from the stored fields on every read.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import app.analytics.doubleParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericBeginCheckoutEvent
import app.product.GenericSimpleProduct
import app.json2.FirebaseEvent

data class FirebaseBeginCheckoutEvent(
    private val coupon: String?,
    private val currency: String,
    private val items: ArrayList<FirebaseSimpleProduct>,
    private val cartPrice: Double
) : FirebaseEvent {


    constructor(event: GenericBeginCheckoutEvent) : this(
        coupon = event.coupon,
        currency = event.currency,
        items = event.items.map { FirebaseSimpleProduct(it as GenericSimpleProduct) } as ArrayList<FirebaseSimpleProduct>,
        cartPrice = event.cartPrice
    )

    /**
     * This is set in the class body, so the data class equals, hashCode, toString and copy ignore
     * it.
     */
    override val eventName: String = "begin_checkout"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("coupon", coupon),
            stringParam("currency", currency),
            listParam("items", items),
            cartPrice.doubleParam("value")
        ).toMap()
}
