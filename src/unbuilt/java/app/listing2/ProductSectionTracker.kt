/*
 * Queues view events for the items in a section that carry an ad id.
 */
package app.listing2

import app.productlisting.DefaultProductListingRowState

private suspend fun trackProductSection(
    section: DefaultProductListingRowState, viewModel: ProductListingViewModel
) {
    val adIds = section.items.mapNotNull { it.productItem.ad?.adId() }
    // Sections without ads queue nothing.
    if (adIds.isNotEmpty()) {
        viewModel.viewedAdsRepository.enqueueViews(adIds)
    }
}
