/*
 * Searches products in a category through the search network and tags each request with the UUID
 * from getIxleraUUIDUseCase. Queries shorter than three characters return an empty response, and
 * so does a null network result.
 */
package feature.search

import com.valvotra.api.model.APIProductSearchQuery
import category.CategoryId
import app.search.toApiCategoryId
import product.search.ProductSearchResponse
import app.uuid.GetIxleraUUIDUseCase
import feature.search.network.SearchNetwork

class ProductSearchUseCase(
    private val searchNetwork: SearchNetwork,
    private val getIxleraUUIDUseCase: GetIxleraUUIDUseCase
) {

    suspend fun searchProducts(categoryId: CategoryId, query: String): ProductSearchResponse =
        if (query.length < 3) { // search runs only for 3 or more characters
            // For example, "ab" has length 2, so the network is never called.
            ProductSearchResponse(emptyList())
        } else {
            // A null network result is mapped to the same empty response as a short query.
            searchNetwork.searchProducts(
                categoryId.toApiCategoryId(),
                APIProductSearchQuery(query),
                getIxleraUUIDUseCase.execute()
            )
                ?: ProductSearchResponse(emptyList())
        }
}
