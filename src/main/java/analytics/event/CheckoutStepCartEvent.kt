/*
 * An AnalyticsEvent with no payload; because its only field is Unit, every instance equals every
 * other and shares one hash.
 */
package analytics.event

import app.json2.AnalyticsEvent

class CheckoutStepCartEvent : AnalyticsEvent {

    /**
     * Placeholder property; the event carries no data.
     */
    val _doNotUse = Unit

    override fun toString(): String {
        return "GenericCheckoutStepCartEvent(_doNotUse=$_doNotUse)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutStepCartEvent) return false

        // Unit is one shared object, so this never fails, and the type check above decides the
        // result alone.
        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }
}
