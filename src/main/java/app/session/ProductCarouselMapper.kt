/*
 * Fetches products for a deeplink from the listing API and wraps them, with the caller's deeplink
 * and title, into a ProductCarouselResponse.
 */
package app.session

import app.address.Deeplink
import app.carousel2.ProductCarouselResponse
import app.network.api.ProductListingApi
import app.uuid.IxleraUuid
import homefeed.sections.toCarouselProduct
import com.valvotra.api.model.APICarouselSortOrderType
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APIIxleraUUID
import network.ConnectionPool

class ProductCarouselMapper(
    val productService: ConnectionPool
) {

    suspend fun loadProductCarousel(
        deeplink: Deeplink,
        uuid: IxleraUuid,
        limit: Int?,
        title: String?
    ): ProductCarouselResponse {
        // The pool's productListingApi value is cast before the suspend call, so any other type
        // throws ClassCastException; sort order is always INPUT_PRODUCT_IDS and a null limit is
        // passed through.
        val response = ((productService.productListingApi.value as ProductListingApi).getProductCarousel(
            APIDeeplink(deeplink.value),
            limit,
            APICarouselSortOrderType.INPUT_PRODUCT_IDS,
            APIIxleraUUID(uuid.value)
        ))
        // Items keep response order, each converted by toCarouselProduct.
        return ProductCarouselResponse(
            deeplink,
            response.isMoreProductsForDeeplink,
            response.items.map { it.toCarouselProduct() },
            title
        )
    }
}
