package app.database2

import app.address.Deeplink
import app.address.ProductListingDestination

/**
 * The campaign id a carousel's deeplink carries, tracked with its products.
 */
fun trackingPageType(deeplink: Deeplink): String? = ProductListingDestination(deeplink).campaignId

/**
 * The campaign hash a carousel's deeplink carries, tracked with its products.
 */
fun trackingPageName(deeplink: Deeplink): String? = ProductListingDestination(deeplink).campaignHash
