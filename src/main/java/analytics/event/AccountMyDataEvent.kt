/*
 * An AnalyticsEvent with no data, whose equals and hashCode make every instance interchangeable
 * with every other.
 */
package analytics.event

import app.json2.AnalyticsEvent

class AccountMyDataEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericAccountMyDataEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An instance of another event class fails here even though it holds the same Unit
        // placeholder.
        if (other !is AccountMyDataEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
