/*
 * An AnalyticsEvent with no payload; any two instances are equal and share one hash, so a set
 * holds at most one of them.
 */
package analytics.event

import app.json2.AnalyticsEvent

class CheckoutChangeShippingEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericCheckoutChangeShippingEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutChangeShippingEvent) return false

        // Both sides are the single Unit object, so this line never returns false, and equality
        // rests on the type check above.
        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
