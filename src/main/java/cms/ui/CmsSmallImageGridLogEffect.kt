package cms.ui

import analytics.event.GenericCarouselImageViewEvent
import app.cms2.CmsSmallImageGridData
import analytics.tracking.AnalyticsTracker

/**
 * The grid passed in is held but not used in the event, which always sends no marketing action.
 */
class CmsSmallImageGridLogEffect(private val grid: CmsSmallImageGridData) {
    suspend operator fun invoke() {
        AnalyticsTracker.track(
            GenericCarouselImageViewEvent(
                listName = "CmsAppSmallImageGridV2",
                marketingAction = null,
            )
        )
    }
}
