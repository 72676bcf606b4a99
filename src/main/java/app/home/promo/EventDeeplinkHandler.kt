/*
 * Sends CMS component deeplinks to the app navigator and reports each selection as a generic
 * category-select analytics event; advertiser tracking does nothing here.
 */
package app.home.promo

import analytics.event.GenericCategorySelectEvent
import app.address.Deeplink
import ads.AdvertiserRequest as AdvertiserId
import analytics.tracking.AnalyticsTracker
import parcel.AppNavigator

class EventDeeplinkHandler(val appNavigator: AppNavigator) : CmsComponentDeeplinkHandler() {

    override fun openDeeplink(deeplink: Deeplink) {
        appNavigator.openDeeplink(deeplink)
    }

    override fun trackAdvertiser(advertiserId: AdvertiserId) {
    }

    override fun sendEvent(count: Int, deeplink: Deeplink) {
        val value = deeplink.value
        // The event gets null first, then the caller's count and the deeplink's raw value.
        AnalyticsTracker.track(
            GenericCategorySelectEvent(
                null,
                count,
                value
            )
        )
    }
}
