/*
 * Records that a banner was seen: track() reads the item's position and analytics tag and the
 * carousel's list name, and sends them as one banner view event.
 */
package app.cms.carousel2

import analytics.event.GenericBannerViewEvent
import app.cms.lists.CarouselListInfo
import app.cms2.CmsBannerData
import analytics.tracking.AnalyticsTracker

class CarouselItemTrackingCoroutine(val item: CmsBannerData, val listInfo: CarouselListInfo) {
    suspend fun track() {
        val position = item.position
        val listName = listInfo.listName
        val analyticsTag = item.analyticsTag
        AnalyticsTracker.track(
            GenericBannerViewEvent(
                position = position,
                listName = listName,
                marketingAction = analyticsTag,
            ),
        )
    }
}
