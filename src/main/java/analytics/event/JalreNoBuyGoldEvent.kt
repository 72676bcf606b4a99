/*
 * An AnalyticsEvent that carries no data, whose instances are all equal under equals and hash to
 * the same value.
 */
package analytics.event

import app.json2.AnalyticsEvent

class JalreNoBuyGoldEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericJalreNoBuyGoldEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalreNoBuyGoldEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    /**
     * A constant hash for every instance follows from equals treating all instances as one value.
     */
    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
