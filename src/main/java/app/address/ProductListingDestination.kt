/*
 * Product listing target that keeps the full deeplink and reads its optional fields from it.
 */
package app.address

import util.AppVersionMapper

data class ProductListingDestination(
    val deeplink: Deeplink,
) : CustomDestination() {
    /**
     * Each property parses the query string again at construction; blank or missing values become
     * null, and none of them is decoded.
     */
    val inputTitle: String? = AppVersionMapper.parseQueryParams(deeplink.value)["inputTitle"]?.takeIf { it.isNullOrBlank().not() }
    val ixleraSlug: String? = AppVersionMapper.parseQueryParams(deeplink.value)["ixleraSlug"]?.takeIf { it.isNullOrBlank().not() }
    val campaignId: String? = AppVersionMapper.parseQueryParams(deeplink.value)["campaignId"]?.takeIf { it.isNullOrBlank().not() }
    val campaignHash: String? = AppVersionMapper.parseQueryParams(deeplink.value)["campaignHash"]?.takeIf { it.isNullOrBlank().not() }
}
