package app.analytics.events

import analytics.event.GenericProductChooseColorEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Product page colour click. It shares the "product" name, and click_name tells it apart.
 */
internal data class FirebaseProductChooseColorEvent(
    val clickName: String = "choose_color",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericProductChooseColorEvent) : this()

    override val eventName: String
        get() = "product"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
