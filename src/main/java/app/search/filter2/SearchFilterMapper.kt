/*
 * Maps API applied search filters to domain filter models, one domain type per API variant, and
 * returns null for unknown types. Aggregated filters are the only nested case. Each API item
 * becomes a FilterItem whose descendants are flattened into leaf children, and nested ids are
 * composed as parent(child).
 */
package app.search.filter2

import app.filter.AggregatedAppliedFilter
import app.filter.BaseModel2
import app.filter.CategoryAppliedFilter
import app.filter.ColorAppliedFilter
import app.filter.FilterItem
import app.filter.FilterItemId
import app.filter.MultiSelectAppliedFilter
import app.filter.PriceAppliedFilter
import app.filter.ProductListAppliedFilter
import app.filter.QueryAppliedFilter
import app.filter.RangeAppliedFilter
import app.filter.ToggleAppliedFilter
import app.filter.ids.toFilterId
import app.filter.items.toFilterItemId
import ri.toCategoryId
import products.toProductId
import com.valvotra.api.model.APIAggregatedSearchAppliedFilterItem
import com.valvotra.api.model.APISearchAppliedFilter

// Nested items get the id "parent(child)"; only the leaves are returned, flattened.
private fun flattenItems(
    item: FilterItem,
    parentFilterId: FilterItemId?
): List<FilterItem> {
    // A top-level call keeps the item's id. With parent "a", child "b" becomes "a(b)", and its
    // child "c" then becomes "a(b)(c)".
    val id = if (parentFilterId == null) item.id else {
        FilterItemId("${parentFilterId.value}(${item.id.value})")
    }

    // Only a leaf returns itself. An item with children contributes just its descendants' leaves,
    // never its own entry.
    if (item.childItems.isEmpty()) return listOf(item.copy(id = id))

    return item.childItems.fold(ArrayList<FilterItem>()) { prev, it ->
        prev.addAll(flattenItems(it, id))
        prev
    }
}

/**
 * Children are converted recursively, then flattened with a null parent. For example, a child "b"
 * with a leaf child "c" leaves this item with the single child "b(c)", while a leaf child "b"
 * keeps id "b".
 */
private fun APIAggregatedSearchAppliedFilterItem.toAggregatedItem(): FilterItem {
    return FilterItem(
        id = this.id.toFilterItemId(),
        childItems = this.childItems.fold(ArrayList<FilterItem>()) { prev, it ->
            prev.addAll(flattenItems(it.toAggregatedItem(), null))
            prev
        }
    )
}

internal fun APISearchAppliedFilter.toDomainFilter(): BaseModel2? {
    return when (this) {
        is APISearchAppliedFilter.Query -> {
            QueryAppliedFilter(
                value.value
            )
        }
        is APISearchAppliedFilter.Price -> {
            // Price bounds and the discount flag pass through unchanged, with no checks on their
            // values.
            PriceAppliedFilter(
                value.fromPrice,
                value.toPrice,
                value.onlyDiscountProducts
            )
        }
        is APISearchAppliedFilter.Category -> {
            CategoryAppliedFilter(
                value.categoryIds.map { apiId ->
                    apiId.toCategoryId()
                }
            )
        }
        is APISearchAppliedFilter.Color -> {
            // Selected ids keep the API's order, as they do for Multiselect.
            ColorAppliedFilter(
                value.id.toFilterId(),
                value.selectedIds.map { it.toFilterItemId() }
            )
        }
        is APISearchAppliedFilter.Range -> {
            RangeAppliedFilter(
                value.id.toFilterId(),
                value.fromRange,
                value.toRange
            )
        }
        is APISearchAppliedFilter.Toggle -> {
            ToggleAppliedFilter(
                value.id.toFilterId()
            )
        }
        is APISearchAppliedFilter.Multiselect -> {
            MultiSelectAppliedFilter(
                value.id.toFilterId(),
                value.selectedIds.map { it.toFilterItemId() }
            )
        }
        is APISearchAppliedFilter.Aggregated -> {
            AggregatedAppliedFilter(
                value.id.toFilterId(),
                value.items.map { it.toAggregatedItem() }
            )
        }

        is APISearchAppliedFilter.ProductList -> {
            // mapTo fills a new ArrayList rather than returning map's list.
            ProductListAppliedFilter(
                this.value.productIds.mapTo(ArrayList()) { it.toProductId() }
            )
        }
        // UnknownType is matched as an object, not with is. It is the only branch returning null,
        // so callers must handle a filter with no domain form.
        APISearchAppliedFilter.UnknownType -> {
            null
        }
    }
}
