/*
 * Reports one ad click by wrapping its URL in a request sent to adsApi.
 */
package pl.jaltavik.data.repository

import com.valvotra.api.model.APIAdClickUrl
import com.valvotra.api.model.APIAdReportClickRequest

internal suspend fun TrackingAdsRepositoryImpl.reportAdClick(adUrl: String) {
    val request = APIAdReportClickRequest(APIAdClickUrl(adUrl))
    adsApi.reportAdClick(request)
}
