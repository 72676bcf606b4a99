/*
 * An AnalyticsEvent with no payload, whose equality is decided by class alone, because its one
 * field is the shared Unit object.
 */
package analytics.event

import app.json2.AnalyticsEvent

class AccountMyOrderEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericAccountMyOrderEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountMyOrderEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    /**
     * Returns the same value for every instance, which keeps hashing consistent with an equals
     * that never tells two instances apart.
     */
    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
