package analytics.event

import app.json2.EventPayload

data class GenericClubAddSubscriptionEvent(
   @JvmField val _doNotUse: Unit = Unit,
): EventPayload {
    /**
     * Overridden so the printed name differs from this class's own name.
     */
    override fun toString(): String = "GenericJalreNoAddSubscriptionEvent(_doNotUse=" + _doNotUse + ')'
}
