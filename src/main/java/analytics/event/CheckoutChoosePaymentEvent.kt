/*
 * An AnalyticsEvent that carries nothing but its type, with equals and hashCode built on a Unit
 * field that is identical in every instance.
 */
package analytics.event

import app.json2.AnalyticsEvent

class CheckoutChoosePaymentEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    /**
     * Output carries a Generic prefix that the class name lacks, so a search for the class name
     * will not match the log text.
     */
    override fun toString(): String {
        return "GenericCheckoutChoosePaymentEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutChoosePaymentEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
