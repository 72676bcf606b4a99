/*
 * A payload-free AnalyticsEvent; two instances always compare equal and hash the same, because
 * their only field is Unit.
 */
package analytics.event

import app.json2.AnalyticsEvent

class AccountMyDiscountEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    /**
     * The printed name adds a Generic prefix that the class name lacks, so log text does not match
     * the type name.
     */
    override fun toString(): String {
        return "GenericAccountMyDiscountEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountMyDiscountEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
