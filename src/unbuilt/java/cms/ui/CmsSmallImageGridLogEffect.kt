package cms.ui

import analytics.event.GenericCarouselImageViewEvent
import app.cms2.CmsSmallImageGridData
import analytics.tracking.AnalyticsTracker

/**
 * The grid passed in is held but not used in the event, which always sends a null carousel name.
 */
class CmsSmallImageGridLogEffect(private val grid: CmsSmallImageGridData) {
    suspend operator fun invoke() {
        AnalyticsTracker.track(
            GenericCarouselImageViewEvent(
                carouselId = "CmsAppSmallImageGridV2",
                carouselName = null,
            )
        )
    }
}
