/*
 * Copies the campaign hash, title and call-to-action title from a notification CTA event into a
 * "mod_notification_open_cta" analytics event.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseNotificationOpenCta(
    internal val campaignHash: String?,
    internal val campaignTitle: String?,
    internal val campaignCtaTitle: String?,
) : FirebaseEvent {

    constructor(event: analytics.event.GenericNotificationOpenCta) : this(
        campaignHash = event.campaignHash,
        campaignTitle = event.campaignTitle,
        campaignCtaTitle = event.campaignCtaTitle
    )

    override val eventName = "mod_notification_open_cta"

    override val params: Map<String, Any?> get() {
        // The map always has three keys, and a missing campaign field appears as a null value, not
        // an absent key.
        return listOf(
            "campaign_hash" to campaignHash,
            "campaign_title" to campaignTitle,
            "campaign_cta_title" to campaignCtaTitle
        ).toMap()
    }

}
