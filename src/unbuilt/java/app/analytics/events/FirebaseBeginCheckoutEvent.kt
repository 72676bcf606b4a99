package app.analytics.events

import analytics.FirebaseSimpleProduct
import analytics.event.GenericBeginCheckoutEvent
import app.json2.AnalyticsEvent
import app.types.doublePair
import app.types.itemsPair
import app.types.stringPair

/**
 * Changing the items type changes what the secondary constructor's cast must produce.
 */
data class FirebaseBeginCheckoutEvent(
    private val coupon: String?,
    private val currency: String,
    private val items: ArrayList<FirebaseSimpleProduct>,
    private val cartPrice: Double
) : AnalyticsEvent {


    constructor(event: GenericBeginCheckoutEvent) : this(
        coupon = event.coupon,
        currency = event.currency,
        items = event.items.map { FirebaseSimpleProduct(it) } as ArrayList<FirebaseSimpleProduct>,
        cartPrice = event.cartPrice
    )

    override val eventName: String = "begin_checkout"

    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("coupon", coupon),
            stringPair("currency", currency),
            itemsPair("items", items),
            doublePair(cartPrice, "value")
        ).toMap()
}
