package pl.jaltavik.data.repository

import api.CategoryApi
import domain.ManufacturerFilter
import kotlinx.coroutines.flow.first
import mapper.containsInAllCategories
import mapper.toCategory
import pl.jaltavik.base.common.core.helpers.getCurrencyByLocale
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pl.jaltavik.data.retrofit.callApi
import provider.CategoriesProvider
import repository.CategoryRepository

/**
 * Implementation of the [CategoryRepository] and [CategoriesProvider] interfaces for category data
 * management.
 *
 * It fetches categories from a "Categories API" using the locale read from a [StoreSettingsDataStore]
 * and keeps them in memory.
 *
 * @constructor Initializes with the Category API and StoreSettingsDataStore services.
 * @property categories The list of top-level categories represented as [ManufacturerFilter] objects.
 */
class CategoryRepositoryImpl(
    val categoryApi: CategoryApi,
    val settingsDataStore: StoreSettingsDataStore
) : CategoryRepository, CategoriesProvider {

    /**
     * Empty means not loaded yet; update replaces the whole list and clearCategories empties it
     * again.
     */
    var categories: List<ManufacturerFilter> = emptyList()

    /**
     * Retrieves subcategories based on the provided category code. If the category code is null,
     * returns all top-level categories. Returns a list of [ManufacturerFilter] objects representing the
     * subcategories.
     *
     * If the categories list is empty, it calls [update] to fetch and populate the categories from the API.
     *
     * @param code The category code for which subcategories are requested. Null to get top-level categories.
     * @return List of [ManufacturerFilter] representing the subcategories or top-level categories.
     */
    override suspend fun getSubCategories(code: String?): List<ManufacturerFilter> {
        // An empty list counts as not loaded, so an API result with no top-level categories
        // triggers a new fetch on every call.
        if (categories.isEmpty()) update()
        return if (code != null)
            // This is still empty if update found nothing, and then any code gives an empty
            // result.
            if (categories.isEmpty()) emptyList()
            else findCategory(
                categoryCode = code,
                categories = categories
            )?.firstOrNull()?.children ?: emptyList()
        else ArrayList(categories)
    }

    /**
     * Retrieves all available categories. If the internal list isn't populated,
     * the method returns the result of update(), which fetches the latest category information.
     *
     * @return A list of [ManufacturerFilter] objects representing all categories.
     */
    override suspend fun getCategories(): List<ManufacturerFilter> =
        if (categories.isNotEmpty()) categories
        else update()

    /**
     * Call to reset the list of categories. Sets the `categories` list to an empty list.
     */
    override fun clearCategories() {
        // The next getSubCategories or getCategories call then fetches again through update.
        categories = emptyList()
    }

    /**
     * Finds a category based on the given category code. If found, the function returns a list
     * containing the respective category. If not, it searches through child categories recursively
     * looking for a matching code, returning the first match found.
     *
     * @param categoryCode The code of the category to find.
     * @param categories The list of categories to search within.
     * @return A list of [ManufacturerFilter] objects representing the found category,
     * or null if no matching category is found.
     */
    fun findCategory(
        categoryCode: String,
        categories: List<ManufacturerFilter>
    ): List<ManufacturerFilter>? {
        // Depth-first search: each category is checked before its children, and earlier siblings'
        // subtrees are searched before later siblings, so the first match in that order is
        // returned.
        for (category in categories) {
            if (category.code == categoryCode) return listOf(category)
            val childResult = findCategory(categoryCode, category.children)
            if (childResult != null) return childResult
        }
        return null
    }

    /**
     * Asynchronously updates the categories from the API. This method fetches the categories from the
     * remote source, processes the data, and updates the local category list accordingly.
     *
     * The fetched data is transformed from the response structure into a list structure
     * suitable for the application's internal representation.
     *
     * @return A list of updated [ManufacturerFilter] objects after processing the API data.
     */
    suspend fun update(): List<ManufacturerFilter> {
        // Only the first locale the flow emits is used, so later locale changes need
        // clearCategories to take effect.
        val locale = settingsDataStore.storeLocale.first()
        // The fold keys entries by code and relies on the map keeping insertion order, which the
        // later lastOrNull depends on.
        val newCategories = callApi { categoryApi.getCategories("jaltavik", locale, locale.getCurrencyByLocale(), 1000).items }
            .fold(mutableMapOf<String, ManufacturerFilter>()) { allCategoriesMap, responseCategory ->
                if (responseCategory.parent != null && allCategoriesMap.containsKey(responseCategory.parent))
                    // Only a parent already folded into the map is found here, so a child listed
                    // before its parent becomes a top-level entry instead.
                    allCategoriesMap[responseCategory.parent]?.children?.add(responseCategory.toCategory(locale))
                else if (containsInAllCategories(
                        allCategoriesMap.values.toMutableList(),
                        responseCategory,
                        locale
                    )
                ) return@fold allCategoriesMap
                else allCategoriesMap[responseCategory.code] = responseCategory.toCategory(locale)

                // The map is returned so the next item sees earlier entries, including the branch
                // where nothing was added.
                allCategoriesMap
            }.values
            .toList()

        // The top-level categories are the children of the last root category.
        categories = newCategories.lastOrNull()?.children ?: emptyList()
        // The same list is stored and returned, so getCategories hands out this instance, while
        // getSubCategories with a null code returns an ArrayList copy.
        return categories
    }
}
