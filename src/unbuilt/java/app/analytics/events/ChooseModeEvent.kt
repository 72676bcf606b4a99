package app.analytics.events

import analytics.event.GenericChooseModeEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Takes the mode colour straight from the source event and sends it as "mode_colour".
 */
data class ChooseModeEvent private constructor(val modeColour: String) : AnalyticsEvent {
    constructor(firebaseEvent: GenericChooseModeEvent) : this(firebaseEvent.modeColour)

    override fun name(): String = "choose_mode"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("mode_colour", modeColour)).toMap()

    override fun toString(): String = "FirebaseChooseModeEvent(modeColour=$modeColour)"
}
