package app.home.promo

import app.address.Deeplink
import app.advertiser.AdvertiserId
import parcel.AppNavigator

/**
 * Opens deeplinks and passes advertiser tracking on to the navigator.
 */
class AdvertiserDeeplinkHandler(val appNavigator: AppNavigator) : DeeplinkHandlerBase() {

    override fun openDeeplink(deeplink: Deeplink) {
        appNavigator.openDeeplink(deeplink)
    }

    override fun trackAdvertiser(advertiserId: AdvertiserId) {
        appNavigator.trackAdvertiser(advertiserId)
    }
}
