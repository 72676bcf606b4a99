/*
 * Serves as the deeplink click callback for one CMS banner. Each call records a banner click event
 * with the item's position, the carousel's list name and the item's analytics tag. It then hands
 * an OpenDeeplink for the clicked link to onNavigate.
 */
package app.cms.carousel2

import analytics.event.GenericBannerClickEvent
import app.address.Deeplink
import app.carousel.OpenDeeplink
import app.cms.lists.CarouselListInfo
import app.cms2.CmsBannerData
import analytics.tracking.AnalyticsTracker

class CarouselItemClickHandler(
    val item: CmsBannerData,
    val listInfo: CarouselListInfo,
    val onNavigate: (Any?) -> Unit,
    val kind: Int,
) : (Deeplink) -> Unit {
    // Both kinds track the click and navigate the same way.
    override fun invoke(deeplink: Deeplink) {
        // No value of kind changes the result, since 0 and every other value run the same tracking
        // and navigation.
        when (kind) {
            0 -> {
                val position = item.position
                val listName = listInfo.listName
                val analyticsTag = item.analyticsTag
                // The click is tracked before onNavigate is called, so it is recorded before the
                // app moves to the link.
                AnalyticsTracker.track(
                    GenericBannerClickEvent(
                        position = position,
                        listName = listName,
                        marketingAction = analyticsTag,
                    ),
                )
                // Navigation is handed to the caller's onNavigate as an OpenDeeplink event.
                onNavigate(OpenDeeplink(deeplink))
            }

            else -> {
                val position = item.position
                val listName = listInfo.listName
                val analyticsTag = item.analyticsTag
                AnalyticsTracker.track(
                    GenericBannerClickEvent(
                        position = position,
                        listName = listName,
                        marketingAction = analyticsTag,
                    ),
                )
                onNavigate(OpenDeeplink(deeplink))
            }
        }
    }
}
