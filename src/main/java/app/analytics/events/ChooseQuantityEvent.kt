/*
 * Turns a quantity change into a choose_quantity FirebaseEvent carrying the old and new counts as
 * int params. The generic type is imported under an alias because it shares the name
 * ChooseQuantityEvent.
 */
package app.analytics.events

import app.analytics.intParam
import analytics.event.ChooseQuantityEvent as GenericChooseQuantityEvent
import app.json2.FirebaseEvent

data class ChooseQuantityEvent private constructor(
    val oldValue: Int,
    val newValue: Int
) : FirebaseEvent {
    constructor(firebaseEvent: GenericChooseQuantityEvent) : this(
        firebaseEvent.oldValue,
        firebaseEvent.newValue
    )

    override val eventName: String = "choose_quantity"

    /**
     * The new count is sent under the key value, not new_value as in toString. For example, a
     * change from 2 to 3 passes 2 with old_value and 3 with value.
     */
    override val params: Map<String, Any> get() =
        listOfNotNull(oldValue.intParam("old_value"),
            newValue.intParam("value")).toMap()

    override fun toString(): String = "FirebaseChooseQuantityEvent(old_value=$oldValue, new_value=$newValue)"
}
