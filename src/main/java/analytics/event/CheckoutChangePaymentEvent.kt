/*
 * An AnalyticsEvent holding no data; its only field is Unit, so all instances are equal and hash
 * identically.
 */
package analytics.event

import app.json2.AnalyticsEvent

class CheckoutChangePaymentEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericCheckoutChangePaymentEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This type check is the only test that can fail, since the placeholder field that follows
        // is Unit on both sides.
        if (other !is CheckoutChangePaymentEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
