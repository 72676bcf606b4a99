/*
 * Reports that an image banner carousel was shown: track() sends one carousel image view event
 * that carries the banner's analytics tag under a fixed list name.
 */
package app.cms.carousel2

import analytics.event.GenericCarouselImageViewEvent
import app.cms2.CmsImageCarouselData
import analytics.tracking.AnalyticsTracker

class AppBannerViewEventCoroutine(val banner: CmsImageCarouselData) {
    suspend fun track() {
        AnalyticsTracker.track(
            GenericCarouselImageViewEvent(
                listName = "CmsAppImageCarouselV2",
                marketingAction = banner.analyticsTag,
            ),
        )
    }
}
