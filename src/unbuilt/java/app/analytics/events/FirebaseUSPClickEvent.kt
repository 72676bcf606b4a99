package app.analytics.events

import analytics.event.GenericUSPClickEvent
import app.json2.AnalyticsEvent
import app.types.stringPair

/**
 * Takes the same marketing action field as the carousel click event and sends it under
 * creative_name.
 */
data class FirebaseUSPClickEvent(
    private val titleName: String,
    private val marketingAction: String?,
    private val deeplink: String?
) : AnalyticsEvent {

    override val eventName: String
        get() = "usp_click"

    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("click_name", titleName),
            stringPair("creative_name", marketingAction),
            stringPair("deeplink", deeplink)
        ).toMap()

    constructor(event: GenericUSPClickEvent) : this(
        titleName = event.titleName,
        marketingAction = event.marketingAction,
        deeplink = event.deeplink
    )
}
