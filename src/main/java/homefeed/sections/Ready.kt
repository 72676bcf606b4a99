/*
 * A carousel state that holds the products for a deeplink, a flag for whether more products exist,
 * and the raw response.
 */
package homefeed.sections

import app.address.Deeplink
import app.carousel2.ProductCarouselResponse

data class Ready(
  val deeplink: Deeplink,
  val items: List<CarouselProduct>,
  val isMoreProductsForDeeplink: Boolean,
  val rawCarouselResponse: ProductCarouselResponse
) : CarouselSource
