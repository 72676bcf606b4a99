/*
 * Forwards deeplink and advertiser requests from a CMS promo component straight to the app
 * navigator, adding no logic of its own.
 */
package app.home.promo

import app.address.Deeplink
import ads.AdvertiserRequest as AdvertiserId
import parcel.AppNavigator

class AdvertiserDeeplinkHandler(val appNavigator: AppNavigator) : FlowBase() {

    override fun openDeeplink(deeplink: Deeplink) {
        appNavigator.openDeeplink(deeplink)
    }

    override fun openAdvertiser(advertiserId: AdvertiserId) {
        appNavigator.openAdvertiser(advertiserId)
    }
}
