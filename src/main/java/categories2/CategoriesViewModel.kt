/*
 * Drives a category browser: it fetches the category tree once, may jump straight to the category
 * named in the screen arguments, and then lets the user step down into subcategories and back up.
 * handleIntent routes each intent; loading and selection end either in publishState, which
 * rewrites the shared state flow, or in openDeeplink, which reports analytics and leaves through
 * the navigator. selectedId and categoriesById together hold the current position, and
 * categoriesById is filled only by setCategories, so back steps depend on a finished load.
 */
package categories2

import analytics.event.GenericCategorySelectEvent
import app.address.Deeplink
import app.category.Category
import app.coroutine.BaseViewModel
import app.di14.BrandsModuleNavigator
import category.CategoryId
import categories.CategoriesRepository
import categoryscreen.CategoriesScreenState
import categoryscreen.toUiModel
import com.valvotra.thesign.resources.Label
import app.address.DeeplinkParser
import com.valvotra.modivoapp.feature.search.common.CategoriesScreenArgs
import kotlinx.coroutines.flow.MutableStateFlow
import analytics.tracking.AnalyticsTracker

class CategoriesViewModel(
    private val args: CategoriesScreenArgs,
    private val moduleNavigator: BrandsModuleNavigator,
    private val getCategoriesUseCase: CategoriesRepository,
) : BaseViewModel() {

    // kategoria wskazana w argumentach ekranu (jesli zostala znaleziona)
    private var selectedCategory: Category? = null

    // wybrana subkategoria (aktualnie otwarta / ostatnio kliknieta)
    private var selectedId: CategoryId? = null

    /**
     * Starts empty, titled with the category name from the arguments when one was passed;
     * publishState later replaces both fields.
     */
    val state = MutableStateFlow(CategoriesScreenState(
        categories = emptyList(),
        label = args.categoryName?.let { Label.fromText(it) },
    ))

    val loading = MutableStateFlow(false)

    /**
     * Every category reachable from the starting list, keyed by id and paired with its parent's id
     * (null for top-level entries); with duplicate ids the later entry wins, since toMap keeps the
     * last pair.
     */
    private var categoriesById: Map<CategoryId, CategoryWithParent> = emptyMap()
    private var categories: List<Category> = emptyList()

    fun handleIntent(intent: CategoriesIntent) {
        when (intent) {
            LoadIntent -> loadCategories()
            BackIntent -> {
                // A null selection means the user is at the starting list, so back leaves the
                // screen.
                val selectedId = selectedId
                if (selectedId == null) {
                    moduleNavigator.navigateBack()
                    return
                }
                val categoryWithParent = categoriesById[selectedId]
                // Looks up the parent of the open category; a top-level entry has a null parent
                // id, so no parent is found and the else branch restores the starting list with
                // its original label.
                val category = categoryWithParent?.let { categoriesById[it.parentId]?.category }
                if (category != null) { // podkategoria ma rodzica, wracamy do rodzica
                    this.selectedId = categoryWithParent!!.parentId
                    publishState(category, category.subcategories)
                } else { // brak rodzica, wracamy do kategorii poczatkowej (jesli jest)
                    this.selectedId = null
                    publishState(selectedCategory, categories)
                }
            }

            is OnCategorySelected -> {
                val category = intent.category
                val categoriesCount = intent.categoriesCount
                // Categories with children open in place; a leaf without a deeplink is ignored.
                if (category.hasSubcategories()) {
                    this.selectedId = category.id
                    publishState(category, category.subcategories)
                } else {
                    val deeplink = category.deeplink ?: return
                    openDeeplink(
                        categoryId = category.id,
                        deeplink = deeplink,
                        categoriesCount = categoriesCount,
                        replace = false,
                    )
                }
            }

            RefreshIntent -> {
                // jezeli brak danych, backuj ekran aby wrocic do poprzedniego
                if (state.value.categories.isEmpty()) moduleNavigator.navigateBack() else loadCategories()
            }
        }
    }

    private fun loadCategories() {
        // Clears any earlier error and pending deeplink before refetching, so the screen does not
        // show stale results.
        state.value = state.value.copy(error = null, deeplink = null)
        launchWithLoading(
            {
                val response = getCategoriesUseCase.categoriesNetwork.fetch()
                val categories = response.categories ?: emptyList()
                val categoryId = args.categoryId
                val navigationResult: NavigationResult =
                    categoryId?.let { resolveDeeplink(it, null, categories) } ?: NoNavigation
                when (navigationResult) {
                    is DeeplinkResult -> {
                        state.value = state.value.copy(deeplink = navigationResult.deeplink)
                        // Replaces the current destination instead of pushing a new one, and
                        // reports a category count of 1 to analytics.
                        openDeeplink(navigationResult.category.id, navigationResult.deeplink, 1, true)
                    }

                    is CategoryResult -> setCategories(navigationResult.category, categories)
                    NoNavigation -> setCategories(null, categories)
                }
            },
            { error -> state.value = state.value.copy(error = error) },
            loading,
        )
    }

    private fun setCategories(category: Category?, categories: List<Category>) {
        this.selectedCategory = category
        // The starting list is shown again (a refresh too), so back starts from it.
        this.selectedId = null
        // With a start category, only its subcategories become the root list; for example, a start
        // category with children A and B makes A and B the top-level entries that back returns to.
        this.categories = if (category != null) category.subcategories ?: emptyList() else categories
        categoriesById = this.categories
            .flatMap { flatten(null, it) }
            .toMap()
        publishState(selectedCategory, this.categories)
    }

    private fun publishState(category: Category?, currentCategories: List<Category>?) {
        state.value = state.value.copy(
            categories = currentCategories?.map {
                it.toUiModel()
            } ?: emptyList(),
            label = category?.name?.let { Label.fromText(it) },
        )
    }

    private fun openDeeplink(
        categoryId: CategoryId,
        deeplink: Deeplink,
        categoriesCount: Int,
        replace: Boolean,
    ) {
        AnalyticsTracker.track(
            GenericCategorySelectEvent(categoryId.value, categoriesCount, deeplink.value),
        )
        val appNavigator = moduleNavigator.appNavigator
        if (replace) {
            appNavigator.openDestinationReplacing(DeeplinkParser.resolve(deeplink))
        } else {
            appNavigator.openDeeplink(deeplink)
        }
    }

    companion object {

        // szuka kategorii o podanym id w drzewie i wybiera sposob nawigacji
        private fun resolveDeeplink(
            categoryId: CategoryId,
            fallbackCategory: Category?,
            categories: List<Category>?,
        ): NavigationResult? {
            // Depth-first search in list order: firstNotNullOfOrNull stops at the first subtree
            // that yields a result, so a match that resolves to null lets the search continue with
            // later siblings.
            return categories
                ?.firstNotNullOfOrNull { category ->
                    if (category.id == categoryId) {
                        when {
                            category.hasSubcategories() -> CategoryResult(category)
                            category.deeplink != null -> DeeplinkResult(
                                category = category,
                                deeplink = category.deeplink!!,
                            )

                            // A matched leaf with no deeplink falls back to showing its parent,
                            // which is passed down as fallbackCategory; at the top level there is
                            // no parent, so the result is null.
                            fallbackCategory != null -> CategoryResult(fallbackCategory)
                            else -> null
                        }
                    } else {
                        resolveDeeplink(categoryId, category, category.subcategories)
                    }
                }
        }

        // splaszcza drzewo kategorii do par (id, kategoria z rodzicem), pomijajac odwolania do samej siebie
        private fun flatten(parentId: CategoryId?, category: Category): List<Pair<CategoryId, CategoryWithParent>> {
            val current = category.id to CategoryWithParent(parentId, category)
            val children = category.subcategories?.mapNotNull { if (it.id != category.id) it else null }
                ?.flatMap {
                    flatten(category.id, it)
                } ?: emptyList()
            // A parent comes before its descendants, so in toMap a descendant with the same id
            // overwrites it.
            return listOf(current) + children
        }

    }
}
