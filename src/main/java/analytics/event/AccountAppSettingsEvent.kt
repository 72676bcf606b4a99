/*
 * An AnalyticsEvent with no payload: its class is its only information, and all its instances
 * count as equal and share one hash.
 */
package analytics.event

import app.json2.AnalyticsEvent

class AccountAppSettingsEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericAccountAppSettingsEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountAppSettingsEvent) return false

        // _doNotUse is Unit, a single shared object, so this comparison never fails.
        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
