// Stand-in for the ad network holder (app/ads2/AdsNetworkHolder.kt waits in src/unbuilt: the
// advertiser loader it wraps is the ad service, which is not rebuilt). No ad network answers here,
// so every advertiser lookup fails and the offer screen shows its error view.
package app.ads2

import ads.AdvertiserRequest
import advertiser.AdvertiserDetailsResponse

class AdsNetworkHolder {
    val adsNetwork = AdsNetwork()

    class AdsNetwork {
        suspend fun loadAdvertiserDetails(request: AdvertiserRequest): AdvertiserDetailsResponse =
            throw IllegalStateException("No ad network: advertiser ${request.value} cannot be loaded")
    }
}
