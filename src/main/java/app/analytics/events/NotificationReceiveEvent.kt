/*
 * Wraps a received notification as a mod_notification_receive FirebaseEvent holding the campaign
 * hash, campaign title and received date copied from GenericNotificationReceive.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericNotificationReceive
import app.json2.FirebaseEvent

data class NotificationReceiveEvent private constructor(
    val campaignHash: String?,
    val campaignTitle: String?,
    val receivedDate: String
) : FirebaseEvent {
    constructor(firebaseEvent: GenericNotificationReceive) : this(
        firebaseEvent.campaignHash,
        firebaseEvent.campaignTitle,
        firebaseEvent.receivedDate
    )

    override val eventName: String get() = "mod_notification_receive"

    /**
     * Campaign hash and title may be null, while receivedDate is not. listOfNotNull leaves out any
     * entry whose helper returns null, so the map can hold fewer than three params.
     */
    override val params: Map<String, Any> get() {
        return listOfNotNull(
            stringParam("campaign_hash", campaignHash),
            stringParam("campaign_title", campaignTitle),
            stringParam("received_date", receivedDate)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseNotificationReceive(campaignHash=$campaignHash, campaignTitle=$campaignTitle, receivedDate=$receivedDate)"
}
