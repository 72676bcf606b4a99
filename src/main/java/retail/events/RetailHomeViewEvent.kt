/*
 * Maps a generic home view event to a home-page-view JSON event with an empty payload.
 */
package retail.events

import analytics.event.GenericHomeViewEvent
import app.json2.JsonEvent

/**
 * A data class needs a primary constructor parameter, and the Unit default fills that slot.
 */
internal data class RetailHomeViewEvent(
	val _doNotUse : Unit = Unit
) : JsonEvent {
	constructor(event: GenericHomeViewEvent) : this()

	override val eventName = "home-page-view"

	override val payload: Map<String, Any>
		get() = emptyMap()
}
