package usecase

import app.network.api.ProductListingApi
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APIIxleraUUID
import model.ProductItems

/** Loads the products of a carousel from its deeplink through the product carousel call. */
class GetProductsUseCase(
    private val api: ProductListingApi,
    private val ixleraUUID: APIIxleraUUID,
) {
    suspend fun getProducts(url: String): ProductItems {
        val response = api.getProductCarousel(APIDeeplink(url), null, null, ixleraUUID)
        return ProductItems(response.items, response.isMoreProductsForDeeplink)
    }
}
