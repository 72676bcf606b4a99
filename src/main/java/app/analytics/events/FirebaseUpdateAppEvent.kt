/*
 * Sends a fixed Firebase "account" event whose only param is the click name "update_app". The
 * constructor argument is ignored, so all instances behave alike, and equals and hashCode treat
 * them all as one value.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericUpdateAppEvent
import app.json2.FirebaseEvent

class FirebaseUpdateAppEvent(
    event: GenericUpdateAppEvent
) : FirebaseEvent {
    override val eventName: String
        get() = "account"
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("click_name", clickName)
        ).toMap()

    /**
     * The class keeps no state, so any instance equals any other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseUpdateAppEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -295610965
    }

    override fun toString(): String {
        return "FirebaseUpdateAppEvent(" +
                "clickName=${clickName})"
    }

    companion object {
        const val clickName = "update_app"
    }
}
