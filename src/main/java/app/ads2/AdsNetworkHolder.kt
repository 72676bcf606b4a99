/*
 * Holds an AdvertiserDetailsLoader in a single adsNetwork property.
 */
package app.ads2

import app.ads.AdvertiserDetailsLoader

class AdsNetworkHolder(val adsNetwork: AdvertiserDetailsLoader)
