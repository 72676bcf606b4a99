/*
 * An AnalyticsEvent with no payload; its Unit field makes every instance equal and gives all
 * instances the same hash.
 */
package analytics.event

import app.json2.AnalyticsEvent

class WishlistShareProductEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericWishlistShareProductEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistShareProductEvent) return false

        // Both sides hold the same Unit object, so this comparison never fails, and equality
        // depends on the class check above alone.
        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
