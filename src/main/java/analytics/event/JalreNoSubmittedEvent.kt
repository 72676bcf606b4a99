/*
 * An AnalyticsEvent with no payload, in which any two instances are equal and hash alike, because
 * its one field is the shared Unit.
 */
package analytics.event

import app.json2.AnalyticsEvent

class JalreNoSubmittedEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericJalreNoSubmittedEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other event types fail here even though they carry an identical Unit field; this check
        // is what tells the classes apart.
        if (other !is JalreNoSubmittedEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
