/*
 * Copies a notification-open event's campaign hash and title into a "mod_notification_open"
 * analytics event with two parameters.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseNotificationOpen(
    internal val campaignHash: String?,
    internal val campaignTitle: String?,
) : FirebaseEvent {

    constructor(event: analytics.event.NotificationOpenEvent) : this(
        campaignHash = event.campaignHash,
        campaignTitle = event.campaignTitle
    )

    override val eventName = "mod_notification_open"

    override val params: Map<String, Any?> get() {
        // Null fields stay in the map as keys with null values rather than being dropped.
        return listOf(
            "campaign_hash" to campaignHash,
            "campaign_title" to campaignTitle
        ).toMap()
    }

}
