/*
 * Flattens a generic begin-checkout event into af_initiated_checkout. It turns the item list into
 * three comma-separated strings of ids, names and prices, each computed once at construction. All
 * three strings follow the list's order, so the nth value in each describes the same item. params
 * builds a new map on every read and leaves out any entry the param helper returns as null.
 */
package appsflyer

import app.analytics.stringParam
import analytics.event.GenericBeginCheckoutEvent
import app.product.GenericSimpleProduct
import tracking.AppsFlyerEvent

class BeginCheckoutEvent(event: GenericBeginCheckoutEvent) : AppsFlyerEvent {
    private val coupon = event.coupon
    private val currency = event.currency
    /**
     * With items whose ids are "a1" and "b2", this yields "a1,b2"; an empty item list yields an
     * empty string rather than null.
     */
    private val productIds = (event.items as List<GenericSimpleProduct>).joinToString(separator = ",") { it.itemId }
    private val productNames = (event.items as List<GenericSimpleProduct>).joinToString(separator = ",") { it.itemName }
    /**
     * Each price is rendered with its own toString before joining, so the number format follows
     * the price type.
     */
    private val prices = (event.items as List<GenericSimpleProduct>).joinToString(separator = ",") { it.price.toString() }

    override val eventName = "af_initiated_checkout"
    override val params
        get() = listOfNotNull(
            stringParam("coupon", coupon),
            stringParam("af_currency", currency),
            stringParam("af_content_id", productIds),
            stringParam("af_description", productNames),
            stringParam("af_price", prices)
        ).toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeginCheckoutEvent) return false

        if (coupon != other.coupon) return false
        if (currency != other.currency) return false
        if (productIds != other.productIds) return false
        if (productNames != other.productNames) return false
        if (prices != other.prices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coupon.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + productIds.hashCode()
        result = 31 * result + productNames.hashCode()
        result = 31 * result + prices.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsflyerBeginCheckoutEvent(" +
                "coupon=$coupon, " +
                "currency=$currency, " +
                "productIDs=$productIds, " +
                "productNames=$productNames, " +
                "prices=$prices" +
                ")"
    }
}
