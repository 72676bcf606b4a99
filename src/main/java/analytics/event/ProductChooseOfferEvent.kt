/*
 * An AnalyticsEvent with no payload; the Unit placeholder makes every instance equal and gives all
 * of them the same hash.
 */
package analytics.event

import app.json2.AnalyticsEvent

class ProductChooseOfferEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericProductChooseOfferEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductChooseOfferEvent) return false

        // Unit is a single object, so this never returns false, and the result is settled by the
        // type check above.
        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
