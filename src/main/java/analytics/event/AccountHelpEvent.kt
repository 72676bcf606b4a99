/*
 * An AnalyticsEvent with no payload, told apart from other events only by its class, so any two
 * instances are equal.
 */
package analytics.event

import app.json2.AnalyticsEvent

class AccountHelpEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericAccountHelpEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountHelpEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    /**
     * Unit has one instance, so every AccountHelpEvent returns the same hash, matching equals,
     * which treats all instances alike.
     */
    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
