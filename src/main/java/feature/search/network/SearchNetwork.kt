package feature.search.network

import app.database2.toDeeplinkModel
import app.cms2.CmsMainCategoriesPagerData
import app.services.CacheStore
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APIIxleraUUID
import com.valvotra.api.model.APIProductSearchQuery
import com.valvotra.api.model.APIProductSearchResponse
import mapping.toMainCategories
import product.search.ProductSearchResponse
import product.search.ProductSearchSection
import product.search.ProductSearchSectionItem
import services.CmsService

/**
 * The search autocomplete of the product service: the sections of suggestions for a query, in a
 * category or (null) in none; and the CMS search page's category tabs (`GET /api/cms/search`, the
 * search screen's counterpart of the menu's `/api/cms/search-menu`).
 */
class SearchNetwork(private val productService: CacheStore, private val cmsService: CmsService) {

    suspend fun fetchSearchCategories(): CmsMainCategoriesPagerData =
        toMainCategories(cmsService.getApi().getSearch(), null)

    suspend fun searchProducts(
        categoryId: APICategoryId?,
        query: APIProductSearchQuery,
        ixleraUUID: APIIxleraUUID,
    ): ProductSearchResponse =
        productService.productApi.searchAutocomplete(categoryId, query, ixleraUUID).toProductSearchResponse()
}

fun APIProductSearchResponse.toProductSearchResponse() = ProductSearchResponse(
    sections.map { section ->
        ProductSearchSection(
            section.title,
            section.items.mapTo(ArrayList()) {
                ProductSearchSectionItem(it.label, it.plainLabel, it.quantity, it.deepLink.toDeeplinkModel())
            },
        )
    },
)
