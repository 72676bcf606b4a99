/*
 * Turns notification callbacks into analytics events sent through AnalyticsTracker. Each handler
 * reads the campaign title and hash id from a NotificationInfo that may be null. A null info still
 * produces an event, with null fields, rather than being skipped. Clicks, action-button taps and
 * receipts each map to their own event type, and dismissals send nothing.
 */
package app.events2

import analytics.event.GenericNotificationOpenCta
import analytics.event.GenericNotificationReceive
import analytics.event.NotificationOpenEvent

import com.ixlera.sdk.injector.callback.OnNotificationListener
import com.ixlera.sdk.injector.callback.model.NotificationInfo

import java.util.Date

import app.date.DateUtils

import analytics.tracking.AnalyticsTracker

class NotificationEventListener : OnNotificationListener() {
    override fun onActionButtonClicked(notificationInfo: NotificationInfo?, cta: String?) {
        val campaignName = notificationInfo?.campaignTitle
        val hashId = notificationInfo?.campaignHashId
        // The cta string is forwarded unchanged alongside the campaign fields.
        GenericNotificationOpenCta(hashId, campaignName, cta)
            .let(AnalyticsTracker::track)
    }

    override fun onNotificationClicked(notificationInfo: NotificationInfo?) {
        val campaignName = notificationInfo?.campaignTitle
        val hashId = notificationInfo?.campaignHashId
        NotificationOpenEvent(hashId, campaignName).let(AnalyticsTracker::track)
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo?) {
        // no op
    }

    override fun onNotificationReceived(notificationInfo: NotificationInfo?) {
        val campaignName = notificationInfo?.campaignTitle
        val hashId = notificationInfo?.campaignHashId
        val receivedDate = Date()
        // The receipt time goes through DateUtils.parseIso and then formatIso, and the resulting
        // string is what the receive event carries.
        val dateIso = DateUtils.formatIso(DateUtils.parseIso(receivedDate))
        GenericNotificationReceive(hashId, campaignName, dateIso).let(AnalyticsTracker::track)
    }


}
