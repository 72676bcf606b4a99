/*
 * Turns a generic banner click into an analytics event named "banner_click". The secondary
 * constructor copies position, list name and marketing action, and params maps them to the event's
 * own keys.
 */
package app.analytics.events

import analytics.event.GenericBannerClickEvent
import app.json2.FirebaseEvent

data class FirebaseBannerClickEvent(
    val position: Int,
    val listName: String,
    val marketingAction: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "banner_click"

    /**
     * A new map is built on each read, and a null marketing action stays in it as a null
     * "creative_name" value.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("position", position),
            Pair("item_list_name", listName),
            Pair("creative_name", marketingAction)
        )

    constructor(event: GenericBannerClickEvent) : this(
        position = event.position,
        listName = event.listName,
        marketingAction = event.marketingAction
    )
}
