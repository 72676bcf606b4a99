package network

import app.category.Category
import app.network.api.CategoriesApi
import app.ui.util.toCategoryModel
import bff.BffRetrofitProvider

/** The category tree from the BFF, as domain categories. */
class CategoriesNetwork(private val bffProvider: BffRetrofitProvider) {
    private val api by lazy { bffProvider.api.create(CategoriesApi::class.java) }

    suspend fun fetch(): CategoriesResponse =
        CategoriesResponse(api.getCategories().categories?.map { it.toCategoryModel() })
}

/** The tree's top level; null when the reply has none. */
data class CategoriesResponse(val categories: List<Category>?)
