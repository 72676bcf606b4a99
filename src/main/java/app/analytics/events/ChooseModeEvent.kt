/*
 * Copies the mode colour from GenericChooseModeEvent into a choose_mode FirebaseEvent whose single
 * param is mode_colour.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericChooseModeEvent
import app.json2.FirebaseEvent

data class ChooseModeEvent private constructor(val modeColour: String) : FirebaseEvent {
    constructor(firebaseEvent: GenericChooseModeEvent) : this(firebaseEvent.modeColour)

    override val eventName: String get() = "choose_mode"

    /**
     * The map holds at most this one entry, because listOfNotNull discards a null result from
     * stringParam.
     */
    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("mode_colour", modeColour)).toMap()

    override fun toString(): String = "FirebaseChooseModeEvent(modeColour=$modeColour)"
}
