package app.ads

import j20.AdsService
import app.network.api.AdsApi
import m00.AdvertiserRequest
import app.range.AdvertiserIdMapper
import app.input.ViewUtils2

class AdvertiserDetailsLoader(val adsService: AdsService) {

    /**
     * The id is mapped from the request before the call, and the response is converted into
     * company details.
     */
    suspend fun loadAdvertiserDetails(request: AdvertiserRequest) = run {
        // Adding a HomeViewModel constructor parameter needs one more get() here, or the call will
        // not compile.
        val api: AdsApi = adsService.adsApi.value
        val id = AdvertiserIdMapper.toApiAdvertiserId(request)
        ViewUtils2.toCompanyDetails(api.getAdvertiserDetails(id))
    }
}
