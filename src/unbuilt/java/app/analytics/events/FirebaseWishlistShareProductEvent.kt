package app.analytics.events

import analytics.event.WishlistShareProductEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Wishlist share click. It shares the "wishlist" name with other wishlist actions, and click_name
 * tells them apart.
 */
internal data class FirebaseWishlistShareProductEvent(
    val clickName: String = "share_product",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: WishlistShareProductEvent) : this()

    override val eventName: String
        get() = "wishlist"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
