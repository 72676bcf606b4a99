/*
 * An AnalyticsEvent describing one purchase: two identifiers, an optional coupon, payment and
 * shipping type strings, three Double amounts, a currency string and a list of items. equals and
 * hashCode cover all ten fields in the same declared order, so events that match on every field
 * also hash alike. Comparison stops at the first field that differs.
 */
package analytics.event

import app.json2.AnalyticsEvent

class Purchase1PEvent(
        val transactionID: String,
        val receiptID: String,
        val coupon: String?,
        val paymentType: String,
        val shippingType: String,
        val revenue: Double,
        val shipping: Double,
        val currency: String,
        val items: ArrayList<Any>,
        val value: Double,
) : AnalyticsEvent {

    override fun toString(): String {
        return "GenericPurchase1PEvent(transactionID=$transactionID, receiptID=$receiptID, coupon=$coupon, paymentType=$paymentType, shippingType=$shippingType, revenue=$revenue, shipping=$shipping, currency=$currency, items=$items, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Purchase1PEvent) return false

        if (transactionID != other.transactionID) return false
        if (receiptID != other.receiptID) return false
        if (coupon != other.coupon) return false
        if (paymentType != other.paymentType) return false
        if (shippingType != other.shippingType) return false
        // Kotlin's Double compareTo uses total ordering, so NaN matches NaN and 0.0 differs from
        // -0.0, which agrees with Double.hashCode used below.
        if (revenue.compareTo(other.revenue) != 0) return false
        if (shipping.compareTo(other.shipping) != 0) return false
        if (currency != other.currency) return false
        // ArrayList equality is element-wise and order-sensitive, so the same items in another
        // order make the events unequal; changing the list after hashing also changes hashCode.
        if (items != other.items) return false
        if (value.compareTo(other.value) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 and adds the next field's hash, with null
        // coupon adding 0.
        var result = transactionID.hashCode()
        result = 31 * result + receiptID.hashCode()
        result = 31 * result + (coupon?.hashCode() ?: 0)
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + shippingType.hashCode()
        result = 31 * result + revenue.hashCode()
        result = 31 * result + shipping.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
