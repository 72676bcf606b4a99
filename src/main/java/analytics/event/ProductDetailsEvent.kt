/*
 * An AnalyticsEvent with no payload; instances compare equal and hash identically, since the only
 * field is the shared Unit.
 */
package analytics.event

import app.json2.AnalyticsEvent

class ProductDetailsEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    /**
     * The printed form adds a Generic prefix that the class name does not have, so logs show a
     * different name.
     */
    override fun toString(): String {
        return "GenericProductDetailsEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
