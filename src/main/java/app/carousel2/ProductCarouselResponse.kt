/*
 * Serializable carousel payload: a deeplink, untyped items, a more-products flag and an optional
 * analytics tag.
 */
package app.carousel2

import app.address.Deeplink
import java.io.Serializable

data class ProductCarouselResponse(val deeplink: Deeplink, val isMoreProductsForDeeplink: Boolean, val items: List<*>, val analyticsTag: String?) :
    Serializable
