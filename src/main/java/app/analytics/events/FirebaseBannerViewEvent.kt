/*
 * Turns a generic banner impression into an analytics event named "banner_view". It uses the same
 * three fields and the same parameter keys as the banner click event, so only the event name
 * differs.
 */
package app.analytics.events

import analytics.event.GenericBannerViewEvent
import app.json2.FirebaseEvent

data class FirebaseBannerViewEvent(
    val position: Int,
    val listName: String,
    val marketingAction: String?,
) : FirebaseEvent {

    override val eventName: String
        get() = "banner_view"

    /**
     * Key order and null handling match the click event: a null marketing action gives a null
     * "creative_name" entry.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            Pair("position", position),
            Pair("item_list_name", listName),
            Pair("creative_name", marketingAction)
        )

    constructor(event: GenericBannerViewEvent) : this(
        position = event.position,
        listName = event.listName,
        marketingAction = event.marketingAction
    )
}
