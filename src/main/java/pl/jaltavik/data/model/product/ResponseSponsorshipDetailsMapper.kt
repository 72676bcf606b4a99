package pl.jaltavik.data.model.product

import pl.jaltavik.lib.domain.model.ProductSponsorshipPlacementDetails
import pl.jaltavik.data.model.product.sponsorship.ResponseSponsorshipDetails

/**
 * Null receiver yields null; each event URL list stays null when absent, otherwise is copied.
 */
fun ResponseSponsorshipDetails?.toProductSponsorshipPlacementDetails(): ProductSponsorshipPlacementDetails? =
    if (this != null) {
        ProductSponsorshipPlacementDetails(
            loadEventUrls?.let { it.toList() },
            viewEventUrls?.let { it.toList() },
            clickEventUrls?.let { it.toList() },
            pageUrl
        )
    } else {
        null
    }
