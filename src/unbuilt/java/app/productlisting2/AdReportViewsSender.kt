/*
 * Reports ad views by wrapping each URL string, in order, in an APIAdViewUrl. It sends them
 * together in one request through the AdsApi service from ProductListingService.
 */
package app.productlisting2

import talrolin.ProductListingService
import app.network.api.AdsApi
import com.valvotra.api.model.APIAdReportViewsRequest
import com.valvotra.api.model.APIAdViewUrl

class AdReportViewsSender(
    private val productListingNetwork: ProductListingService,
) {

    suspend operator fun invoke(viewsUrls: List<String>) {
        return productListingNetwork.adsService.toService<AdsApi>().reportAdViews(
            APIAdReportViewsRequest(
                viewsUrls.map(::APIAdViewUrl),
            ),
        )
    }
}
