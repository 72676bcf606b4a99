package app.analytics.events

import analytics.event.GenericNotificationReceive
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Wraps a GenericNotificationReceive for analytics; the private constructor means instances only
 * come from that source event.
 */
data class NotificationReceiveEvent private constructor(
    val campaignHash: String?,
    val campaignTitle: String?,
    val receivedDate: String
) : AnalyticsEvent {
    constructor(firebaseEvent: GenericNotificationReceive) : this(
        firebaseEvent.campaignHash,
        firebaseEvent.campaignTitle,
        firebaseEvent.receivedDate
    )

    override fun name(): String = "mod_notification_receive"

    /**
     * listOfNotNull drops any param the mapper returns as null, so absent campaign fields are left
     * out of the map.
     */
    override fun params(): Map<String, Any> {
        return listOfNotNull(
            CmsResponseMapper.stringParam("campaign_hash", campaignHash),
            CmsResponseMapper.stringParam("campaign_title", campaignTitle),
            CmsResponseMapper.stringParam("received_date", receivedDate)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseNotificationReceive(campaignHash=$campaignHash, campaignTitle=$campaignTitle, receivedDate=$receivedDate)"
}
