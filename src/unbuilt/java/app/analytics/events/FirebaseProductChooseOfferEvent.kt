package app.analytics.events

import analytics.event.ProductChooseOfferEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Product page offer click. It shares the "product" name, and click_name tells it apart.
 */
internal data class FirebaseProductChooseOfferEvent(
    val clickName: String = "choose_offer",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: ProductChooseOfferEvent) : this()

    override val eventName: String
        get() = "product"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
