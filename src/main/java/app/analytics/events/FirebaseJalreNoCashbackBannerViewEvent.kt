/*
 * Turns a CashbackBannerViewEvent into a Firebase "valvotra_club_cashback_banner_view" event whose
 * only parameter is banner_type set to cashback_information.
 */
package app.analytics.events

import analytics.event.CashbackBannerViewEvent
import app.json2.FirebaseEvent

data class FirebaseJalreNoCashbackBannerViewEvent private constructor(
    private val promotion_name: String
) : FirebaseEvent {
    /**
     * The source event is never read, so every instance holds the same promotion_name.
     */
    constructor(event: CashbackBannerViewEvent) : this("cashback_information")

    override val eventName get() = "valvotra_club_cashback_banner_view"

    override val params get() = mapOf(
        "banner_type" to "cashback_information"
    )
}
