package appsflyer

import analytics.event.GenericBeginCheckoutEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

class BeginCheckoutEvent(event: GenericBeginCheckoutEvent) : AnalyticsEvent {
    private val coupon = event.coupon
    private val currency = event.currency
    /**
     * Items are flattened into comma-joined strings, for example ids "a" and "b" give "a,b"; an
     * empty item list gives an empty string.
     */
    private val productIds = event.items.joinToString(separator = ",") { it.id }
    private val productNames = event.items.joinToString(separator = ",") { it.name }
    /**
     * Prices keep list order, so position n in each joined string refers to the same item.
     */
    private val prices = event.items.joinToString(separator = ",") { it.price.toString() }

    override val eventName = "af_initiated_checkout"
    /**
     * Each value is sent as a string pair, so the joined prices go out as text rather than as
     * numbers.
     */
    override val values
        get() = listOfNotNull(
            CmsResponseMapper.stringPair("coupon", coupon),
            CmsResponseMapper.stringPair("af_currency", currency),
            CmsResponseMapper.stringPair("af_content_id", productIds),
            CmsResponseMapper.stringPair("af_description", productNames),
            CmsResponseMapper.stringPair("af_price", prices)
        ).toMap()

    /**
     * Equality compares the joined strings, so two events with the same items in the same order
     * are equal.
     */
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
