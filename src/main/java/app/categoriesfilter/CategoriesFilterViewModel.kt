/*
 * Drives a screen for picking one leaf category from a tree of filter categories, moving down and
 * up the tree and returning the choice to the caller. The init block sets the starting level and
 * the tree index from the screen arguments, and handleIntent turns each user action into a move, a
 * toggle, a child load or a finish. Every change ends in refreshState or updateState, which
 * rebuild the view items from categoryTree, currentCategoryId and selectedIds and publish them in
 * state. Loading children replaces categoryTree with the use case's result, and hasChanges serves
 * as the loading flag for that call.
 */
package app.categoriesfilter

import category.CategoryId
import app.categorytree.CategoryTreeBuilder
import app.coroutine.BaseViewModel
import app.ui.apperror.toAppErrorViewEntity
import app.filter.CategoryAppliedFilter
import app.filter.CategoryItem
import app.filter.CategorySearchFilterItemWithParent
import app.filters.createCategoriesFilterState
import app.filters.createViewItem
import app.filters.usecase.GetCategoriesFilterUseCase
import app.navigation5.ProductNavigator
import app.viewmodel.unsafeLaunch
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.CategoriesFilterScreenNavResult
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R

internal class CategoriesFilterViewModel(
    private val args: CategoriesFilterScreenArgs,
    private val moduleNavigator: ProductNavigator,
    private val getCategoriesFilterUseCase: GetCategoriesFilterUseCase,
) : BaseViewModel() {

    val state = MutableStateFlow(createCategoriesFilterState())
    /**
     * Passed to unsafeLaunch as toggleLoading in loadChildren; no other code here writes it.
     */
    val hasChanges = MutableStateFlow(false)
    /**
     * Items listed at the starting level: the children of the applied top-level category, or all
     * filter items when none of them matches.
     */
    private val categories: List<CategoryItem>
    /**
     * Maps a category id to its item and parent id; it is built from args at init and replaced
     * after each child load.
     */
    private var categoryTree: Map<CategoryId, CategorySearchFilterItemWithParent>
    /**
     * The working selection, compared with args.selectedCategories in applySelection to decide
     * whether anything changed.
     */
    private val selectedIds: MutableList<CategoryId>
    /**
     * The level the screen opened at; pressing Back at this level finishes the screen instead of
     * moving up.
     */
    private val initialSelectedId: CategoryId?
    private var currentCategoryId: CategoryId?

    init {
        // Only the first CategoryAppliedFilter counts; with none, the list is empty and the screen
        // starts at the root list.
        val appliedCategoryIds =
            args.appliedFilters.filterIsInstance<CategoryAppliedFilter>().firstOrNull()?.categoryIds
                ?: emptyList()
        // For example, with applied ids [5, 12] and item 5 at the top level, categories becomes
        // item 5's children.
        val topLevelCategory = args.filter.items.firstOrNull { it.id in appliedCategoryIds }
        categories = topLevelCategory?.items ?: args.filter.items

        categoryTree = CategoryTreeBuilder.build(args.filter.items)

        selectedIds = args.selectedCategories.toMutableList()

        // The first applied id that the tree contains; null makes refreshState show the starting
        // list.
        initialSelectedId = appliedCategoryIds.firstOrNull { it in categoryTree }
        currentCategoryId = initialSelectedId
    }

    fun handleIntent(intent: CategoriesFilterIntent) {
        when (intent) {
            // Go one level up the category tree, or finish when already at the starting level.
            CategoriesFilterIntent.Back -> {
                if (currentCategoryId == initialSelectedId) {
                    applySelection()
                } else {
                    // Stepping up clears a failed load's error, so the level above shows.
                    state.value = state.value.copy(appErrorViewEntity = null)
                    // A missing parent id or tree entry falls through to the else branch and
                    // resets the screen to the starting level.
                    val parentId = currentCategoryId?.let { categoryTree[it]?.parentId }
                    val parent = parentId?.let { categoryTree[it]?.category }

                    if (parent != null) {
                        currentCategoryId = parentId
                        updateState(parent, parent.items)
                    } else {
                        currentCategoryId = initialSelectedId
                        refreshState()
                    }
                }
            }

            CategoriesFilterIntent.Apply -> applySelection()
            CategoriesFilterIntent.Clear -> {
                selectedIds.clear()
                refreshState()
            }

            RefreshCategories -> refreshState()
            // Reloads the children of the level on screen; at the root, where currentCategoryId is
            // null, it does nothing.
            ExpandCurrent -> currentCategoryId?.let(::loadChildren)
            is OnCategorySelected -> {
                val categoryItem = intent.categoriesFilterViewItem.category
                val categoryId = categoryItem.id
                // Tapping a leaf toggles it: a selected leaf is removed, and any other leaf
                // replaces the whole selection.
                if (categoryItem.isLeaf) {
                    // Only one leaf category can be selected at a time.
                    if (selectedIds.contains(categoryId)) {
                        selectedIds.remove(categoryId)
                    } else {
                        selectedIds.clear()
                        selectedIds.add(categoryId)
                    }
                    refreshState()
                } else if (categoryItem.items.isEmpty()) {
                    // A branch with no loaded children is fetched; currentCategoryId moves to it
                    // only once the launched action runs.
                    loadChildren(categoryId)
                } else {
                    // The children are already known, so the screen moves down without a load.
                    currentCategoryId = categoryId
                    refreshState()
                }
            }
        }
    }

    private fun applySelection() {
        // Compared as sets, so the same ids in another order or with repeats leave through
        // navigateBack with no result.
        if (args.selectedCategories.toSet() == selectedIds.toSet()) {
            moduleNavigator.navigateBack()
        } else {
            moduleNavigator.popWithResult(
                NavigationResult(
                    CategoriesFilterScreenNavResult(
                        appliedFilter = CategoryAppliedFilter(
                            categoryIds = selectedIds.toSet().toList()
                        )
                    )
                )
            )
        }
    }

    private fun loadChildren(categoryId: CategoryId) {
        state.value = state.value.copy(appErrorViewEntity = null)
        // The request uses the user's own filters, with any category filter replaced by one
        // holding only this categoryId.
        val appliedFilters = args.userAppliedFilters
            .toMutableList()
            .apply {
                removeIf { it is CategoryAppliedFilter }
                add(CategoryAppliedFilter(listOf(categoryId)))
            }
        // The action switches the level and title before the fetch, so the new title shows while
        // it loads; refreshState then redraws from the returned tree.
        unsafeLaunch(
            toggleLoading = hasChanges,
            // A load the user has stepped back from (Back while it ran) shows no error over the level shown.
            onError = { error ->
                if (currentCategoryId == categoryId) state.value = state.value.copy(appErrorViewEntity = error.toAppErrorViewEntity())
            },
            action = {
                currentCategoryId = categoryId
                val category = categoryTree[categoryId]?.category
                state.value = state.value.copy(
                    title = category?.label?.let(Label::fromText) ?: Label.fromResource(
                        R.string.filters_screen_categories,
                    ),
                )
                categoryTree = getCategoriesFilterUseCase(
                    currentAppliedFilters = appliedFilters,
                    allAppliedFilters = args.appliedFilters,
                    inputTitle = args.inputTitle
                )
                refreshState()
            }
        )
    }

    private fun refreshState() {
        // Falls back to the starting list when there is no current level or the tree no longer has
        // that id, for example after a reload.
        val category = currentCategoryId?.let { categoryTree[it]?.category }
        if (category != null) {
            updateState(category, category.items)
        } else {
            updateState(null, categories)
        }
    }

    private fun updateState(category: CategoryItem?, items: List<CategoryItem>?) {
        // Selected items come from categoryTree, so a selected id that is missing from the current
        // tree is not passed to createViewItem but still counts in selectedItemsCount.
        val selectedItems = categoryTree
            .filterKeys { selectedIds.contains(it) }
            .values
            .map { it.category }

        // A null items list produces an empty screen.
        val viewItems = items?.map { item ->
            item.createViewItem(selectedItems, item)
        } ?: emptyList()

        state.value = state.value.copy(
            title = category?.label?.let(Label::fromText) ?: Label.fromResource(
                R.string.filters_screen_categories,
            ),
            categories = viewItems,
            selectedItemsCount = selectedIds.size.takeIf { size -> size > 0 },
            showClearFiltersButton = selectedIds.isNotEmpty(),
        )
    }
}
