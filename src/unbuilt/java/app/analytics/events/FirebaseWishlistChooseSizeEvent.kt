package app.analytics.events

import analytics.event.GenericWishlistChooseSizeEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Wishlist size-picker click. It has no data of its own beyond click_name, which marks it apart
 * from other "wishlist" events.
 */
internal data class FirebaseWishlistChooseSizeEvent(
    val clickName: String = "choose_size",
) : AnalyticsEvent {

    /**
     * The generic event carries nothing that is read here.
     */
    constructor(event: GenericWishlistChooseSizeEvent) : this()

    override val eventName: String
        get() = "wishlist"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
