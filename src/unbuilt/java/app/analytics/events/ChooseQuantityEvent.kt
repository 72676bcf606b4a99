package app.analytics.events

import analytics.event.GenericChooseQuantityEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Records a quantity change from oldValue to newValue.
 */
data class ChooseQuantityEvent private constructor(
    val oldValue: Int,
    val newValue: Int
) : AnalyticsEvent {
    constructor(firebaseEvent: GenericChooseQuantityEvent) : this(
        firebaseEvent.oldValue,
        firebaseEvent.newValue
    )

    override fun name(): String = "choose_quantity"

    /**
     * intParam takes the value before the key, unlike stringParam; the new value is sent under
     * "value", not "new_value".
     */
    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.intParam(oldValue, "old_value"),
            CmsResponseMapper.intParam(newValue, "value")).toMap()

    override fun toString(): String = "FirebaseChooseQuantityEvent(old_value=$oldValue, new_value=$newValue)"
}
