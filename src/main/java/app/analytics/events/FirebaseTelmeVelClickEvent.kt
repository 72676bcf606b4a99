/*
 * Builds an "onclick" analytics event whose only parameter, "click_name", defaults to
 * "sponsored_offer_click".
 */
package app.analytics.events

import analytics.event.GenericTelmeVelClickEvent
import app.json2.FirebaseEvent

data class FirebaseTelmeVelClickEvent(
    val clickName: String = "sponsored_offer_click",
) : FirebaseEvent {

    override val eventName: String
        get() = "onclick"

    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("click_name", clickName)
        )

    /**
     * The generic event's contents are ignored, so the click name is always the default.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") event: GenericTelmeVelClickEvent
    ) : this()
}
