/*
 * Wraps a GenericClubBannerViewEvent as a "valvotra_club_banner_view" event. The source's
 * promotion_name is sent under the "banner_type" key, not under a key of its own name.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericClubBannerViewEvent
import app.json2.FirebaseEvent

internal data class FirebaseJalreNoBannerViewEvent(
    val promotion_name: String,
) : FirebaseEvent {

    constructor(
        event: GenericClubBannerViewEvent
    ) : this(event.promotion_name)

    override val eventName: String
        get() = "valvotra_club_banner_view"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("banner_type", promotion_name),
        ).toMap()
}
