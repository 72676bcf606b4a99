/*
 * Turns a generic USP click into a Firebase "usp_click" event. The title name is sent as
 * "click_name", the marketing action as "creative_name" and the deeplink as is. Only the title
 * name is non-null.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericUSPClickEvent
import app.json2.FirebaseEvent

data class FirebaseUSPClickEvent(
    private val titleName: String,
    private val marketingAction: String?,
    private val deeplink: String?
) : FirebaseEvent {

    override val eventName: String
        get() = "usp_click"

    /**
     * listOfNotNull removes any helper result that is null before toMap.
     */
    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("click_name", titleName),
            stringParam("creative_name", marketingAction),
            stringParam("deeplink", deeplink)
        ).toMap()

    constructor(event: GenericUSPClickEvent) : this(
        titleName = event.titleName,
        marketingAction = event.marketingAction,
        deeplink = event.deeplink
    )
}
