/*
 * An AnalyticsEvent with no data; equals and hashCode rest on a Unit field, so every instance is
 * equal to every other.
 */
package analytics.event

import app.json2.AnalyticsEvent

class JalreNoJoinEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    /**
     * The text starts with Generic, which the class name lacks, so log output differs from the
     * type's own name.
     */
    override fun toString(): String {
        return "GenericJalreNoJoinEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalreNoJoinEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
