/*
 * Converts API search-filter items into app filter models by walking their trees recursively.
 * Plain child items keep the same tree shape, while detailed child items are reduced by flatten to
 * a flat list of leaves whose ids record their parent chain. Category items are mapped the same
 * recursive way into CategoryItem trees.
 */
package app.search.filter2;

import com.valvotra.api.model.APIAggregatedSearchFilterItem;
import com.valvotra.api.model.APICategorySearchFilterItem;

import app.filter.CategoryItem;
import app.filter.DetailedFilterItem;
import app.filter.FilterItemId;
import app.filter.items.FilterItemIdMappingKt;

import java.util.ArrayList;
import java.util.List;

import app.collections.EmptyItems;

import category.CategoryId;
import kotlin.collections.CollectionsKt;
import ri.CategoryIdMappingKt;

public abstract class SearchFilterItemMapper {
    /**
     * Returns only the leaves under detailedFilterItem. An item with no detailed children is
     * itself a leaf; any other item is replaced by the leaves of its detailed children.
     */
    public static final List<DetailedFilterItem> flatten(DetailedFilterItem detailedFilterItem, FilterItemId filterItemId) {
        // With a parent id, the new id is parent + "(" + own id + ")". For example, parent "size"
        // and item "m" give "size(m)". With a null parent, the item's own id is kept.
        FilterItemId filterItemId2 = filterItemId != null ? new FilterItemId(new StringBuilder().append(filterItemId.getValue()).append('(').append(detailedFilterItem.getId().getValue()).append(')').toString()) : detailedFilterItem.getId();
        // Leaf case: a copy carrying the composed id, with label and both child lists unchanged,
        // wrapped in a one-element list.
        if (detailedFilterItem.getDetailedChildItems().isEmpty()) {
            return CollectionsKt.listOf(detailedFilterItem.copy(filterItemId2, detailedFilterItem.getLabel(), detailedFilterItem.getChildItems(), detailedFilterItem.getDetailedChildItems()));
        }
        // The non-leaf item itself is not added. Its composed id becomes the parent id passed
        // down, so grandchildren get ids like "size(m)(slim)".
        Iterable<DetailedFilterItem> detailedChildItems = detailedFilterItem.getDetailedChildItems();
        ArrayList arrayList = new ArrayList();
        for (DetailedFilterItem detailedFilterItem2 : detailedChildItems) {
            CollectionsKt.addAll(arrayList, flatten(detailedFilterItem2, filterItemId2));
        }
        return arrayList;
    }

    /**
     * Maps childItems one to one, recursively, and turns each detailed child into its flattened
     * leaves. A null detailed list becomes EmptyItems.EMPTY rather than null.
     */
    public static final DetailedFilterItem toFilterItem(APIAggregatedSearchFilterItem aPIAggregatedSearchFilterItem) {
        FilterItemId filterItemId = FilterItemIdMappingKt.toFilterItemId(aPIAggregatedSearchFilterItem.getId());
        String label = aPIAggregatedSearchFilterItem.getLabel();
        Iterable<APIAggregatedSearchFilterItem> childItems = aPIAggregatedSearchFilterItem.getChildItems();
        // collectionSizeOrDefault uses the source size for a Collection and 10 otherwise, only as
        // the initial capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(childItems, 10));
        for (APIAggregatedSearchFilterItem aPIAggregatedSearchFilterItem2 : childItems) {
            arrayList.add(toFilterItem(aPIAggregatedSearchFilterItem2));
        }
        List<APIAggregatedSearchFilterItem> detailedChildItems = aPIAggregatedSearchFilterItem.getDetailedChildItems();
        List detailedItems;
        if (detailedChildItems != null) {
            ArrayList arrayList2 = new ArrayList();
            for (APIAggregatedSearchFilterItem aPIAggregatedSearchFilterItem3 : detailedChildItems) {
                // Each detailed child is first converted fully and then flattened with no parent,
                // so top-level detailed children keep their own ids.
                CollectionsKt.addAll(arrayList2, flatten(toFilterItem(aPIAggregatedSearchFilterItem3), null));
            }
            detailedItems = arrayList2;
        } else {
            detailedItems = EmptyItems.EMPTY;
        }
        return new DetailedFilterItem(filterItemId, label, arrayList, detailedItems);
    }

    /**
     * Recursively maps a category node and all its items. Tree shape, product count and leaf flag
     * are carried over as they are.
     */
    public static final CategoryItem toCategoryFilterItem(APICategorySearchFilterItem aPICategorySearchFilterItem) {
        CategoryId categoryId = CategoryIdMappingKt.toCategoryId(aPICategorySearchFilterItem.getId());
        String label = aPICategorySearchFilterItem.getLabel();
        int productsQuantity = aPICategorySearchFilterItem.getProductsQuantity();
        boolean leaf = aPICategorySearchFilterItem.isLeaf();
        Iterable<APICategorySearchFilterItem> items = aPICategorySearchFilterItem.getItems();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (APICategorySearchFilterItem aPICategorySearchFilterItem2 : items) {
            arrayList.add(toCategoryFilterItem(aPICategorySearchFilterItem2));
        }
        return new CategoryItem(categoryId, label, productsQuantity, leaf, arrayList);
    }
}
