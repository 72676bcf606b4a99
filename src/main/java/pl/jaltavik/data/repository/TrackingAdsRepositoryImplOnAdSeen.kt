/*
 * Reports views for a batch of ad URLs in one request, wrapping each URL separately.
 */
package pl.jaltavik.data.repository

import com.valvotra.api.model.APIAdReportViewsRequest
import com.valvotra.api.model.APIAdViewUrl

internal suspend fun TrackingAdsRepositoryImpl.reportAdViews(adUrls: List<String>) {
    val request = APIAdReportViewsRequest(adUrls.map { APIAdViewUrl(it) })
    adsApi.reportAdViews(request)
}
