/*
 * Converts an API product listing response into the ListingFilterState that the listing screen
 * works with. A single extension function maps each part of the response in turn: rows, filters,
 * quick filters, sort orders, CMS layouts and search metadata. Applied filters are converted first
 * because the query text taken from them is needed at the end to build the metadata. Rows and
 * filters of unknown kinds return null and are dropped, so they don't fail the whole mapping.
 */
package app.product.listing

import app.analytics3.AnalyticsFilterInfo
import app.analytics3.AnalyticsFilterItem
import app.analytics3.AnalyticsFilterType
import app.filter.AggregatedSearchFilter
import app.filter.CategorySearchFilter
import app.filter.ColorFilterItem
import app.filter.ColorSearchFilter
import app.filter.FilterItemWithCount
import app.filter.MultiselectSearchFilter
import app.filter.PriceSearchFilter
import app.filter.QueryAppliedFilter
import app.filter.QuickSearchFilter
import app.filter.RangeSearchFilter
import app.filter.ToggleSearchFilter
import app.listing3.CmsProductListingRowItem
import app.listing3.DefaultProductListingRowItem
import app.logging.LogDispatcher
import app.paging.PagingInfo
import app.search.filter2.SearchFilterItemMapper
import app.search.filter2.toDomainFilter
import app.search3.SearchSortOrder
import app.types.CmsResponseMapper
import app.database2.toDeeplinkModel
import app.filter.ids.toFilterId
import app.filter.items.toFilterItemId
import app.measure.parseArgbColor
import cmspages.toComponentData
import cmspages.toPageLayout
import com.valvotra.api.model.APICmsComponent
import com.valvotra.api.model.APIProductListingItem
import com.valvotra.api.model.APIProductListingResponse
import com.valvotra.api.model.APISearchFilter
import listings.ListingFilterState
import app.logging.LogCategory
import palette.ColorDefaults
import homefeed.sections.toCarouselProduct
import searchmetadata.toSearchMetadata
import sorting.toSortOrderType

/**
 * The fields are built independently, except metadata, which depends on the query found among the
 * applied filters.
 */
fun APIProductListingResponse.toListing(): ListingFilterState {
    val appliedFilters = appliedFilters.mapNotNull { it.toDomainFilter() }
    // Only the first QueryAppliedFilter is used; if there is none, query is null and metadata
    // becomes null even when searchEngineMetadata is present.
    val query = appliedFilters.filterIsInstance<QueryAppliedFilter>().firstOrNull()?.query
    return ListingFilterState(
        title = title,
        pagingInfo = PagingInfo(
            offset = pagingInfo.offset,
            nextOffset = pagingInfo.nextOffset,
        ),
        productsCount = productsCount,
        items = items.mapIndexedNotNull { position, item ->
            when (item) {
                is APIProductListingItem.Default -> DefaultProductListingRowItem(items = item.value.items?.map { product -> product.toCarouselProduct() }.orEmpty().toMutableList())
                is APIProductListingItem.Cms -> item.value.cmsComponent.toComponentData(position)?.let { CmsProductListingRowItem(cmsComponentData = it) }
                // Unknown rows become null and are removed by mapIndexedNotNull, but position is
                // still the index in the raw list: if raw item 1 is dropped, the CMS row at raw
                // index 2 still receives position 2.
                APIProductListingItem.UnknownType -> null
            }
        },
        currentSortOrderType = currentSortOrderType.toSortOrderType(),
        appliedFilters = appliedFilters,
        filters = filters.mapNotNull { filter ->
            when (filter) {
                is APISearchFilter.Aggregated -> with(filter.value) {
                    // Aggregated filter items are mapped one to one through
                    // SearchFilterItemMapper, keeping their order.
                    AggregatedSearchFilter(
                        id = id.toFilterId(),
                        label = label,
                        items = items.map(SearchFilterItemMapper::toFilterItem),
                    )
                }

                is APISearchFilter.Category -> CategorySearchFilter(
                    items = filter.value.items.map {
                        // Category filters carry no id or label here, only their converted items.
                        SearchFilterItemMapper.toCategoryFilterItem(it)
                    }
                )

                is APISearchFilter.Multiselect -> with(filter.value) {
                    // isLocalSearchEnabled is passed through unchanged from the response.
                    MultiselectSearchFilter(
                        id = id.toFilterId(),
                        label = label,
                        isLocalSearchEnabled = isLocalSearchEnabled,
                        items = items.map {
                            // The id is converted before grouping, so duplicates are detected on
                            // the converted item id.
                            FilterItemWithCount(
                                id = it.id.toFilterItemId(),
                                label = it.label,
                                productsQuantity = it.productsQuantity,
                            )
                        }
                            // One item per id: duplicates are reported and the one with the most products is kept
                            .groupBy { it.id }
                            .map { (id, duplicates) ->
                                if (duplicates.size > 1) {
                                    // A warning is logged once per duplicated id, not once per
                                    // extra copy, under the EXTERNAL log category.
                                    LogDispatcher.logWarning(
                                        "duplicated ids for MultiselectSearchFilter: $id",
                                        logCategory = LogCategory.EXTERNAL,
                                    )
                                }
                                // Each group from groupBy has at least one element, so maxBy
                                // cannot fail; for items a(3), b(1), a(7) the result is a(7),
                                // b(1), since groups keep first-seen order, and on equal counts
                                // the first item wins.
                                duplicates.maxBy { it.productsQuantity }
                            }
                    )
                }

                is APISearchFilter.Price -> with(filter.value) {
                    // Price bounds and discount are copied as given, with no id or label.
                    PriceSearchFilter(
                        minPrice = minPrice,
                        maxPrice = maxPrice,
                        discount = discount
                    )
                }

                is APISearchFilter.Range -> with(filter.value) {
                    // Range bounds and decimalPlaces are copied without checking that minRange is
                    // at most maxRange.
                    RangeSearchFilter(
                        id = id.toFilterId(),
                        label = label,
                        minRange = minRange,
                        maxRange = maxRange,
                        decimalPlaces = decimalPlaces,
                        valueTypeLabel = valueTypeLabel
                    )
                }

                is APISearchFilter.Color -> with(filter.value) {
                    // A missing shouldDisplayAsScreen defaults to true; mapTo(ArrayList()) gives
                    // the filter a mutable list of items.
                    ColorSearchFilter(
                        id = id.toFilterId(),
                        label = label,
                        shouldDisplayAsScreen = shouldDisplayAsScreen ?: true,
                        items = items.mapTo(ArrayList()) {
                            // Multicolor items get ColorDefaults.defaultColor and their color
                            // value is not parsed; every item starts unselected whatever the
                            // applied filters say.
                            ColorFilterItem(
                                id = it.id.toFilterItemId(),
                                label = it.label,
                                color = if (it.isMultiColor) ColorDefaults.defaultColor else it.color.value.parseArgbColor(),
                                isMultiColor = it.isMultiColor,
                                isSelected = false,
                            )
                        }
                    )
                }

                is APISearchFilter.Toggle -> with(filter.value) {
                    // Toggle filters keep only id and label.
                    ToggleSearchFilter(
                        id = id.toFilterId(),
                        label = label
                    )
                }

                is APISearchFilter.Query -> null

                // Query and unknown filters return null and never appear in filters, though a
                // query still reaches the state through appliedFilters.
                APISearchFilter.UnknownType -> null
            }
        },
        quickFilters = quickFilters?.map {
            // Copied into locals so the null checks below can smart-cast them to non-null before
            // calling toThemeColor.
            val backgroundColor = it.backgroundColor
            val textColor = it.textColor
            // A null quickFilters list stays null rather than becoming empty, and a missing color
            // stays null instead of getting a default.
            QuickSearchFilter(
                text = it.text,
                deeplink = it.deeplink.toDeeplinkModel(),
                backgroundColor = if (backgroundColor != null) CmsResponseMapper.toThemeColor(
                    value = backgroundColor
                ) else null,
                textColor = if (textColor != null) CmsResponseMapper.toThemeColor(value = textColor) else null
            )
        },
        userAppliedFilters = userAppliedFilters.mapNotNull { filter ->
            filter.toDomainFilter()
        },
        sortOrders = sortOrders.map { filter ->
            SearchSortOrder(
                name = filter.name,
                type = filter.type.toSortOrderType()
            )
        },
        topBarLayout = topBarCmsPage?.copy(items = topBarCmsPage.items.filterIsInstance<APICmsComponent.MarketingBar>())?.toPageLayout(),
        footerLayout = footerCmsPage?.toPageLayout(),
        emptyListingLayout = emptyListingCmsPage?.toPageLayout(),
        analyticsFilterInfo = AnalyticsFilterInfo(
            items = listOf(
                AnalyticsFilterItem(
                    type = AnalyticsFilterType.SIZE,
                    keywords = listOf(
                        "size",
                        "rozmiar"
                    )
                ),
                AnalyticsFilterItem(
                    type = AnalyticsFilterType.BRAND,
                    keywords = listOf(
                        "manufacturer",
                        "producent"
                    )
                ),
                AnalyticsFilterItem(
                    type = AnalyticsFilterType.BRAND,
                    keywords = listOf(
                        "brand",
                        "marka"
                    )
                ),
            )
        ),
        metadata = searchEngineMetadata?.let { metadata ->
            query?.let { q ->
                metadata.toSearchMetadata(query = q)
            }
        }
    )
}
