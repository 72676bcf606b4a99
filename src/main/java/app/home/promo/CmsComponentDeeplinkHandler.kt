package app.home.promo

import app.address.Deeplink
import ads.AdvertiserRequest as AdvertiserId

/**
 * What a CMS component's deeplink handler does: open a deeplink, track an advertiser and send the
 * event of a deeplink picked among [count] items.
 */
abstract class CmsComponentDeeplinkHandler {
    abstract fun openDeeplink(deeplink: Deeplink)

    abstract fun trackAdvertiser(advertiserId: AdvertiserId)

    abstract fun sendEvent(count: Int, deeplink: Deeplink)
}
