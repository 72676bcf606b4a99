/*
 * Fetches brands for an optional category by mapping its id to the API form and passing the
 * service call's result to q_2.f0.
 */
package app.search

import category.CategoryId
import categorymapping.CategoryIdMapper
import kotlin.jvm.internal.q_2
import searchmenu.UserDao

class SearchBrandLoader(
    private val searchMenuService: UserDao
) {

    suspend fun loadBrands(categoryId: CategoryId?) = q_2.f0(
        searchMenuService
            .fromSearchBrandApi
            .searchBrands(categoryId?.let(CategoryIdMapper::toApi))
    )

}
