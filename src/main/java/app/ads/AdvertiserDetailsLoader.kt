/*
 * Loads an advertiser's company details: converts the request to an API advertiser id, calls the
 * ads API from adsService, and maps the reply.
 */
package app.ads

import ads.AdvertiserRequest
import app.network.api.AdsApi
import services.AdsService

class AdvertiserDetailsLoader(val adsService: AdsService) {

    suspend fun loadAdvertiserDetails(request: AdvertiserRequest) = run {
        val api: AdsApi = adsService.adsApi.value
        val id = request.toApiAdvertiserId()
        api.getAdvertiserDetails(id).toCompanyDetails()
    }
}
