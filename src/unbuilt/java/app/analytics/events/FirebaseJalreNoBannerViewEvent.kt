package app.analytics.events

import analytics.event.GenericJalreNoBannerViewEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Club banner impression. The promotion name from the generic event is sent under the key
 * banner_type.
 */
internal data class FirebaseJalreNoBannerViewEvent(
    val promotion_name: String,
) : AnalyticsEvent {

    constructor(
        event: GenericJalreNoBannerViewEvent
    ) : this(event.promotionName)

    override val eventName: String
        get() = "valvotra_club_banner_view"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("banner_type", promotion_name),
        ).toMap()
}
