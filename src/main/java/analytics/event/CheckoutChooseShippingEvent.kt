/*
 * An AnalyticsEvent with no payload; instances are interchangeable, since equality and hashing
 * depend only on a Unit placeholder.
 */
package analytics.event

import app.json2.AnalyticsEvent

class CheckoutChooseShippingEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericCheckoutChooseShippingEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutChooseShippingEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    /**
     * Every instance yields Unit's hash, so all instances land in the same hash bucket, as their
     * equality requires.
     */
    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
