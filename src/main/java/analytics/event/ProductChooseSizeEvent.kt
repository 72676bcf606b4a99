/*
 * An AnalyticsEvent holding no data, in which only its class distinguishes it, and all its
 * instances are interchangeable under equals and hashCode.
 */
package analytics.event

import app.json2.AnalyticsEvent

class ProductChooseSizeEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericProductChooseSizeEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductChooseSizeEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    /**
     * Unit's hash is the same for every instance, consistent with equals, which never separates
     * two instances.
     */
    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
