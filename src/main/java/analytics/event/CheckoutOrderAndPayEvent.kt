/*
 * An AnalyticsEvent holding no data, in which the class alone separates it from other events, and
 * all its instances compare equal.
 */
package analytics.event

import app.json2.AnalyticsEvent

class CheckoutOrderAndPayEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericCheckoutOrderAndPayEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance would pass this check, but this class is final by default in Kotlin,
        // so only exact instances pass.
        if (other !is CheckoutOrderAndPayEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
