/*
 * Copies size-picker data from GenericChooseSizeEvent into a choose_size FirebaseEvent. The counts
 * go through intParam, and the ID strings and source go through stringParam, all collected into
 * one params map.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.intParam
import analytics.event.GenericChooseSizeEvent
import app.json2.FirebaseEvent

data class ChooseSizeEvent private constructor(
    val sizesTotalCount: Int,
    val sizesTotalIDs: String,
    val sizesAvailableCount: Int,
    val sizesAvailableIDs: String?,
    val source: String
) : FirebaseEvent {
    constructor(firebaseEvent: GenericChooseSizeEvent) : this(
        firebaseEvent.sizesTotalCount,
        firebaseEvent.sizesTotalIDs,
        firebaseEvent.sizesAvailableCount,
        firebaseEvent.sizesAvailableIDs,
        firebaseEvent.source
    )

    override val eventName: String get() = "choose_size"

    /**
     * Keys differ from the property names: sizesTotalIDs becomes sizes_total_id, sizesAvailableIDs
     * becomes sizes_available_id and source becomes event_source. Only sizesAvailableIDs is
     * nullable, and listOfNotNull removes null helper results before toMap.
     */
    override val params: Map<String, Any> get() {
        return listOfNotNull(
            sizesTotalCount.intParam("sizes_total_count"),
            stringParam("sizes_total_id", sizesTotalIDs),
            sizesAvailableCount.intParam("sizes_available_count"),
            stringParam("sizes_available_id", sizesAvailableIDs),
            stringParam("event_source", source)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseChooseSizeEvent(sizesTotalCount=$sizesTotalCount, sizesTotalIDs=$sizesTotalIDs, " +
            "sizesAvailableCount=$sizesAvailableCount, sizesAvailableIDs=$sizesAvailableIDs, source=$source)"
}
