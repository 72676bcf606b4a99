/*
 * Reports an ad click by sending its click URL to the ads API reached through the view model.
 */
package app.listing2

import com.valvotra.api.model.APIAdClickUrl
import com.valvotra.api.model.APIAdReportClickRequest

private suspend fun reportAdClick(
    viewModel: ProductListingViewModel, adClickUrl: String
) {
    val adsApi = viewModel.reportAdClickUseCase.repository.dataSource.api.value
    adsApi.reportAdClick(APIAdReportClickRequest(APIAdClickUrl(adClickUrl)))
}
