/*
 * Derives what a searchable multi-select filter list shows from its raw state. Items are narrowed
 * by the trimmed search text, and primary-selected items go first. The remaining items get letter
 * section headers, each mapped to a position in that combined list.
 */
package dradavan

import androidx.compose.ui.text.input.TextFieldValue
import app.filter.FilterId
import app.filter.FilterItemId
import app.filter.FilterItemWithCount
import app.search.filterByTitle
import app.sections.buildSectionHeaders
import com.valvotra.thesign.resources.Label

data class DradaVanScreenState(
    val filterId: FilterId,
    val title: Label,
    val items: List<FilterItemWithCount>,
    val primarySelectedItemIds: Set<FilterItemId>,
    val selectedItemIds: Set<FilterItemId>,
    val showSearchComponent: Boolean,
    val searchInputValue: TextFieldValue,
) {
    /**
     * Derived values are computed once in the constructor, in declaration order, so each may only
     * use values declared above it. Blank search text keeps all items.
     */
    val filteredItems: List<FilterItemWithCount> =
        searchInputValue.text.trim().let { searchText ->
            if (searchText.isNotEmpty()) {
                items.filterByTitle(searchText) { it.label }
            } else {
                items
            }
        }

    val selectedFilteredItems = filteredItems.filter { it.id in primarySelectedItemIds }

    val unselectedItems = filteredItems.filter { it.id !in primarySelectedItemIds }

    /**
     * Labels must be non-empty, since first() throws on an empty one.
     */
    val sectionHeaders = unselectedItems.map { it.label.first().uppercaseChar() }.toSet().buildSectionHeaders()

    val sectionIndexMap =
        sectionHeaders.associate { section ->
            val indexInUnselectedItems =
                unselectedItems.indexOfFirst { it.label.startsWith(section.text, ignoreCase = true) }
            // Offset by the selected count because itemStates lists selected items first. For
            // example, 2 selected items and a first B label at unselected index 3 give 5.
            val indexInFilteredItems = selectedFilteredItems.size + indexInUnselectedItems.coerceAtLeast(0)
            section.text to (indexInFilteredItems.takeIf { section.hasItems })
        }

    val hasSelection = selectedItemIds.isNotEmpty()

    val itemStates =
        (selectedFilteredItems + unselectedItems)
            .map { MultiselectSearchFilterItemData(it, it.id in selectedItemIds) }

    /**
     * copy reruns the constructor, so every derived list follows the new text.
     */
    fun withSearchInputValue(value: TextFieldValue): DradaVanScreenState = copy(searchInputValue = value)
}
