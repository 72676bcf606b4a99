package pl.jaltavik.data.model.product

import com.ixlera.sdk.Qd2
import com.ixlera.sdk.gX
import pl.jaltavik.data.model.product.sponsorship.ResponseSponsorshipDetails

/**
 * Null receiver yields null; each event URL list stays null when absent, otherwise passes through
 * gX.H.
 */
fun ResponseSponsorshipDetails?.toProductSponsorshipPlacementDetails(): Qd2? =
    if (this != null) {
        Qd2(
            loadEventUrls?.let { gX.H(it) },
            viewEventUrls?.let { gX.H(it) },
            clickEventUrls?.let { gX.H(it) },
            pageUrl
        )
    } else {
        null
    }
