/*
 * Builds the Compose filters screen: a top bar, a vertically scrolling column with one section per
 * filter, and a bottom button that shows results. The section for each filter is chosen by the
 * runtime type of its view entity, and every user interaction leaves as a FiltersAction through
 * one callback. Nearly every section is wrapped in ChipList, which lays a click-swallowing overlay
 * over it while isLoading is true. Sections that expand and collapse record their own root Y
 * position and pass it up. showFilterSection turns that position into a scroll target by
 * subtracting the root Y of the scrolled content.
 */
package app.filters2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import app.button.ButtonBar
import app.button.TopBar
import app.button.TopBarStyle
import app.button.TopBarType
import app.button.TopBarWithTextAction
import button.ButtonState
import app.error.ErrorDialog
import app.error.ErrorState
import app.filter.FilterComplexity
import app.filter.FilterOption
import app.filters.state.FiltersScreenState
import app.filters.state.LockType
import app.net.SegmentedControl
import app.search.filter.AggregatedSearchFilterViewEntity
import app.search.filter.CategorySearchFilterViewEntity
import app.search.filter.ColorSearchFilterViewEntity
import app.search.filter.MultiselectSearchFilterViewEntity
import app.search.filter.PriceSearchFilterViewEntity
import app.search.filter.SortSearchFilterViewEntity
import app.search.filter.SwitchSearchFilterViewEntity
import app.ui.text.AppText
import app.theme7.LocalSegmentedControlStyles
import app.theme7.SegmentedControlSegment
import app.ui.badge.CountBadge
import app.ui.badge.selectedValueLabels
import app.ui.celllist.CellListItem
import app.ui.celllist.LocalCellListStyles
import app.ui.components.ExpandableItems
import app.ui.icons.LocalAppIcons
import app.ui.lifecycle.OnLifecycleEvent
import app.ui.modifier.noRippleClickable
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.theme.LocalThemeTokens
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R

/**
 * Wraps showFilterScreenBottomBar in ChipList so the section is blocked while loading; onScrollTo
 * receives the section's root Y when it collapses.
 */
@Composable
fun showAggregatedFilterItem(
    filter: AggregatedSearchFilterViewEntity,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
    onScrollTo: (Float) -> Unit,
) {
    ChipList(isLoading = isLoading) {
        showFilterScreenBottomBar(filter, onAction, onScrollTo)
    }
}

@Composable
fun showSectionHeaderItem(
    filter: CategorySearchFilterViewEntity,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
) {
    ChipList(isLoading = isLoading) {
        CategoryFilterContent(filter, onAction)
    }
}

/**
 * The entity's name, selected count and options are passed through to showSizeFilterGroup
 * unchanged, together with the scroll callback.
 */
@Composable
fun showCheckboxFilterItem(
    filter: ColorSearchFilterViewEntity,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
    onScrollTo: (Float) -> Unit,
) {
    ChipList(isLoading = isLoading) {
        showSizeFilterGroup(filter.name, filter.selectedCount, filter.options, onAction, onScrollTo)
    }
}

@Composable
fun showSizeFilterGroup(
    title: String,
    count: Int?,
    items: List<FilterOption>,
    onAction: (FiltersAction) -> Unit,
    onScrollTo: (Float) -> Unit,
) {
    // Offset of the section, used to scroll back to it
    val sectionOffset = remember { mutableFloatStateOf(0f) }
    // onGloballyPositioned runs on every layout pass, including each scroll, so sectionOffset
    // always holds the latest root Y. It sits before the padding, so the Y is that of the outer
    // edge; the padding is horizontal only, so the vertical result is the same either way.
    Column(
        modifier = Modifier
            .onGloballyPositioned { sectionOffset.floatValue = it.positionInRoot().y }
            .padding(horizontal = LocalThemeTokens.current.spacing.large),
    ) {
        VerticalSpacer(LocalThemeTokens.current.spacing.large)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(text = title, style = LocalThemeTokens.current.typography.header.bold)
            HorizontalSpacer(LocalThemeTokens.current.spacing.small)
            // A null count only drops the badge; the small spacer after the title is still
            // emitted.
            if (count != null) {
                CountBadge(count)
            }
        }
        VerticalSpacer(LocalThemeTokens.current.spacing.large)
        // The lambda reads sectionOffset when "show more" fires, not when it is composed, so it
        // scrolls to the position measured last.
        showFilterOptionList(items, onAction) { onScrollTo(sectionOffset.floatValue) }
        VerticalSpacer(LocalThemeTokens.current.spacing.small)
    }
    // The divider sits outside the padded Column, so it spans the full width.
    showBottomDivider()
}

/**
 * Puts FilterOptionItems inside FilterOptionsContainer and passes onShowMore through unchanged.
 */
@Composable
fun showFilterOptionList(
    items: List<FilterOption>,
    onAction: (FiltersAction) -> Unit,
    onShowMore: () -> Unit,
) {
    FilterOptionsContainer {
        FilterOptionItems(items, onAction, onShowMore)
    }
}

@Composable
fun showAggregatedSizeFilter(
    entity: AggregatedSearchFilterViewEntity,
    group: FilterOption?,
    onAction: (FiltersAction) -> Unit,
) {
    // The segmented control appears only for a group that has detailed options. Otherwise a single
    // large spacer stands in for it, so the space between the title and the chips stays the same.
    if (group != null && group.detailedOptions.isNotEmpty()) {
        // It is remembered without keys, so it starts at the left segment on first composition and
        // changes only through this control's callback, not through the entity's stored
        // complexity.
        val selectedSegment = remember { mutableStateOf(SegmentedControlSegment.LEFT_SEGMENT_SELECTED) }
        VerticalSpacer(LocalThemeTokens.current.spacing.large)
        Row {
            // On each selection the local state is updated first so the control redraws at once,
            // then ChangeComplexity is dispatched with the entity, the group and the chosen
            // segment.
            SegmentedControl(
                style = LocalSegmentedControlStyles.current.primary,
                leftLabel = stringResource(R.string.aggregated_size_filter_generic_label),
                rightLabel = stringResource(R.string.aggregated_size_filter_detailed_label),
                onSegmentSelected = { segment ->
                    selectedSegment.value = segment
                    onAction(FiltersAction.ChangeComplexity(entity, group, segment))
                },
                selectedSegment = selectedSegment.value,
            )
        }
        VerticalSpacer(LocalThemeTokens.current.spacing.large)
    } else {
        VerticalSpacer(LocalThemeTokens.current.spacing.large)
    }
}

// Transparent layer over the section that swallows clicks while loading
@Composable
fun BoxScope.showTopSpacer(isLoading: Boolean) {
    // The overlay is emitted after the content in ChipList's Box, so it is drawn on top and
    // receives taps first. matchParentSize makes it cover the content without changing the Box's
    // size. The empty click handler consumes the taps without showing a ripple.
    if (isLoading) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Transparent, RectangleShape)
                .noRippleClickable(onClick = {}),
        )
    }
}

@Composable
fun showBottomDivider() {
    // Full-width band, small-spacing tall, in the secondary surface colour, used as the separator
    // after sections.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalThemeTokens.current.spacing.small)
            .background(LocalThemeTokens.current.colors.surface.secondary, RectangleShape),
    )
}

@Composable
fun BoxScope.showFilterSection(
    state: FiltersScreenState,
    isLoading: Boolean,
    lockType: LockType,
    onAction: (FiltersAction) -> Unit,
) {
    // The scroll state and coroutine scope are shared by the scroll callbacks of all sections.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The modifier comes after verticalScroll, so it reports the root Y of the scrolled content,
    // which moves up as the user scrolls. For example, a viewport top at 100 scrolled by 300 gives
    // -200.
    val contentTop = remember { mutableFloatStateOf(0f) }
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .onGloballyPositioned { contentTop.floatValue = it.positionInRoot().y }
            .align(Alignment.TopStart),
    ) {
        // The applied-filters header is always first, followed by the filters in list order.
        ChipList(isLoading = isLoading) {
            AppliedFiltersHeader(state, onAction)
        }
        // A filter whose type matches none of these branches adds nothing to the column.
        state.filters.forEach { filter ->
            when (filter) {
                is PriceSearchFilterViewEntity -> showSelectedFiltersSummary(filter, isLoading, onAction)
                is MultiselectSearchFilterViewEntity -> showComplexityFilterItem(filter, onAction, isLoading)
                is SortSearchFilterViewEntity -> showCategoryFilterItem(
                    state,
                    lockType !is LockType.FiltersOnly && isLoading,
                    onAction,
                )
                is SwitchSearchFilterViewEntity -> showSortOrders(filter, isLoading, onAction)
                is CategorySearchFilterViewEntity -> showSectionHeaderItem(filter, isLoading, onAction)
                is ColorSearchFilterViewEntity -> showCheckboxFilterItem(filter, isLoading, onAction) { offset ->
                    coroutineScope.launch { scrollState.animateScrollTo((offset - contentTop.floatValue).toInt()) }
                }
                is AggregatedSearchFilterViewEntity -> showAggregatedFilterItem(filter, isLoading, onAction) { offset ->
                    coroutineScope.launch { scrollState.animateScrollTo((offset - contentTop.floatValue).toInt()) }
                }
            }
        }
    }
}

@Composable
fun showFilterGroupWithWeight(
    state: FiltersScreenState,
    isLoading: Boolean,
    lockType: LockType,
    onAction: (FiltersAction) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The top bar switches between a plain bar and one with a clear action, depending on
        // hasSelectedFilters.
        showPriceFilterItem(state.hasSelectedFilters, isLoading, onAction, onBackPressed)
        // The weighted Box gives the scrolling section all the height left between the bars, and
        // it provides the BoxScope that showFilterSection needs.
        Box(modifier = Modifier.weight(1f)) {
            showFilterSection(state, isLoading, lockType, onAction)
        }
        showFilterButtonBar(state, isLoading) { onAction(FiltersAction.ShowResults) }
    }
}

@Composable
fun showFiltersScreen(
    screenState: FiltersScreenState,
    errorState: ErrorState?,
    isLoading: Boolean,
    lockType: LockType,
    callback: (FiltersAction) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The screen content, error dialog and lifecycle forwarding are emitted side by side. Retry
    // from the dialog and every lifecycle event are sent through the same callback as
    // FiltersAction values.
    showFilterGroupWithWeight(screenState, isLoading, lockType, callback, onBackPressed)
    ErrorDialog(state = errorState, onRetry = { callback(FiltersAction.Retry) })
    OnLifecycleEvent { event -> callback(FiltersAction.LifecycleChanged(event)) }
}

@Composable
fun ChipList(isLoading: Boolean, content: @Composable ColumnScope.() -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier) {
            content()
        }
        showTopSpacer(isLoading)
    }
}

@Composable
fun showCollapsibleContainer(entity: AggregatedSearchFilterViewEntity, onAction: (FiltersAction) -> Unit) {
    // Builds the cell subtitle from the selected values. Each option yields (group label, value
    // label) pairs, which are grouped by label. With one group the result is just "x, y". With
    // groups A and B it is "A: x, y, B: z", and a null group label gets no prefix.
    val selectedOptions = entity.selectedOptions
    val filter = entity.filter
    val selectedIds = entity.selectedIds
    // Selected value labels grouped by their group label
    val valuesByGroup: Map<String?, List<String>> = if (selectedOptions.isEmpty()) {
        // An empty selectedOptions gives no groups, whatever selectedIds contains.
        emptyMap()
    } else {
        filter.options
            .map { option -> selectedValueLabels(null, option, selectedIds) }
            .flatten()
            .groupBy({ it.first }, { it.second })
    }
    val summaryParts = if (valuesByGroup.size == 1) {
        valuesByGroup.map { (_, values) -> values.joinToString(", ") }
    } else {
        valuesByGroup.map { (group, values) ->
            val joined = values.joinToString(", ")
            if (group != null) "$group: $joined" else joined
        }
    }
    // An empty join becomes null, so the cell shows no subtitle.
    val summary = summaryParts.joinToString(", ").takeIf { it.isNotEmpty() }
    val selectedCount = selectedIds.size
    // A selected count of zero is passed as a null badge, which hides the badge; a tap opens the
    // aggregated filter.
    CellListItem(
        style = LocalCellListStyles.current.regular,
        title = filter.name,
        subtitle = summary,
        onClick = { onAction(FiltersAction.OpenAggregatedFilter(entity)) },
        badgeCount = if (selectedCount > 0) selectedCount else null,
        endImage = LocalAppIcons.current.chevronRight(),
        isEnabled = true,
    )
}

@Composable
fun showSelectedFiltersSummary(
    filter: PriceSearchFilterViewEntity,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
) {
    ChipList(isLoading = isLoading) {
        PriceFilterContent(filter, onAction)
    }
}

@Composable
fun showCategoryFilterItem(
    state: FiltersScreenState,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
) {
    ChipList(isLoading = isLoading) {
        showFilterTitle(state, onAction)
    }
}

@Composable
fun showComplexityFilterItem(
    filter: MultiselectSearchFilterViewEntity,
    onAction: (FiltersAction) -> Unit,
    isLoading: Boolean,
) {
    ChipList(isLoading = isLoading) {
        DradaVanContent(filter, onAction)
    }
}

@Composable
fun showFilterButtonBar(state: FiltersScreenState, isLoading: Boolean, onClick: () -> Unit) {
    val text = stringResource(R.string.filters_screen_button_bar_text)
    Box(modifier = Modifier.fillMaxWidth()) {
        // A null productCount leaves the plain text; a count of 42 gives "text (42)".
        val buttonText = state.productCount?.let { "$text ($it)" } ?: text
        // The button shows its loading state while a request runs; clicks are handled by
        // ButtonBar.
        val buttonState = if (isLoading) ButtonState.LOADING else ButtonState.ACTIVE
        ButtonBar(
            onClick = onClick,
            text = buttonText,
            state = buttonState,
            modifier = Modifier,
            content = {},
        )
    }
}

@Composable
fun showFilterScreenBottomBar(
    entity: AggregatedSearchFilterViewEntity,
    onAction: (FiltersAction) -> Unit,
    onScrollTo: (Float) -> Unit,
) {
    val selectedIds = entity.selectedIds
    val filter = entity.filter
    // Only the first option of the filter is used as the group. With no options, group is null and
    // items is empty.
    val group = filter.options.firstOrNull()
    val groupId = group?.id
    // The complexity is looked up by group id, and Basic is used when no entry exists.
    val complexity = entity.complexities[groupId] ?: FilterComplexity.Basic
    // Detailed options are shown only when the detailed complexity is selected and there are any
    val items = group?.let {
        if (it.detailedOptions.isEmpty() || complexity != FilterComplexity.Detailed) it.options else it.detailedOptions
    } ?: emptyList()
    val sectionOffset = remember { mutableFloatStateOf(0f) }
    // Keyed on complexity, so switching between basic and detailed resets the expansion. It then
    // starts expanded if any shown option is already selected.
    val isExpanded = remember(complexity) { mutableStateOf(items.any { selectedIds.contains(it.id) }) }
    // Each option becomes a composable lambda that ExpandableItems lays out. A tap toggles that
    // option for this entity.
    val optionContents = items.map { option ->
        @Composable {
            FilterOptionChip(
                option = option,
                isSelected = selectedIds.contains(option.id),
                onClick = { onAction(FiltersAction.ToggleOption(entity, option)) },
            )
        }
    }
    // onGloballyPositioned comes after the padding, so the recorded Y is the top of the content
    // inside the top padding.
    Column(
        modifier = Modifier
            .padding(
                start = LocalThemeTokens.current.spacing.large,
                top = LocalThemeTokens.current.spacing.large,
                end = LocalThemeTokens.current.spacing.large,
                bottom = LocalThemeTokens.current.spacing.small,
            )
            .onGloballyPositioned { sectionOffset.floatValue = it.positionInRoot().y },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = filter.name,
                style = LocalThemeTokens.current.typography.header.regular.copy(
                    color = LocalThemeTokens.current.colors.content.primary,
                ),
            )
            HorizontalSpacer(LocalThemeTokens.current.spacing.small)
            val count = entity.count
            if (count != null) {
                CountBadge(count)
            }
        }
        showAggregatedSizeFilter(entity, group, onAction)
        // The key changes when the group, the number of selected ids or the complexity changes.
        // Swapping one selection for another keeps the count, and so keeps the key.
        val itemsKey = "${groupId?.value}_${selectedIds.size}_$complexity"
        val showMoreLabel = Label.res(R.string.filters_screen_show_more)
        val showLessLabel = Label.res(R.string.filters_screen_show_less)
        // Collapsing scrolls back to the section top, so the list does not leave the user far
        // below it. Expanding does not scroll.
        ExpandableItems(
            items = optionContents,
            horizontalSpacing = LocalThemeTokens.current.spacing.small,
            verticalSpacing = LocalThemeTokens.current.spacing.small,
            collapseLabel = showLessLabel,
            expandLabel = showMoreLabel,
            isExpanded = isExpanded.value,
            key = itemsKey,
            onExpandedChange = { expanded ->
                isExpanded.value = expanded
                if (!expanded) {
                    onScrollTo(sectionOffset.floatValue)
                }
            },
        )
    }
    showBottomDivider()
}

@Composable
fun showFilterTitle(state: FiltersScreenState, onAction: (FiltersAction) -> Unit) {
    // Null sortOrders renders nothing, not even the divider.
    val sortOrders = state.sortOrders
    if (sortOrders != null) {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // If the selected type is not in the list, the index is -1, and the effect below skips
        // scrolling.
        val selectedIndex = sortOrders.orders.indexOfFirst { it.type == sortOrders.selected }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalThemeTokens.current.spacing.large,
                    bottom = LocalThemeTokens.current.spacing.small,
                ),
        ) {
            AppText(
                text = stringResource(R.string.filters_screen_sort_orders_title),
                modifier = Modifier.padding(start = LocalThemeTokens.current.spacing.large),
                style = LocalThemeTokens.current.typography.header.bold,
            )
            Row(modifier = Modifier.padding(vertical = LocalThemeTokens.current.spacing.large)) {
                // The leading spacer inside the Row insets the first chip while the later chips
                // still scroll to the edge.
                HorizontalSpacer(LocalThemeTokens.current.spacing.large)
                LazyRow(
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(LocalThemeTokens.current.spacing.small),
                ) {
                    items(sortOrders.orders) { order ->
                        SortOrderChip(
                            order = order,
                            isSelected = order.type == sortOrders.selected,
                            onClick = { onAction(FiltersAction.SelectSortOrder(order)) },
                        )
                    }
                }
            }
        }
        showBottomDivider()
        // Keeps the selected sort order in view
        LaunchedEffect(selectedIndex) { if (selectedIndex >= 0) listState.scrollToItem(selectedIndex) }
    }
}

@Composable
fun showSortOrders(
    filter: SwitchSearchFilterViewEntity,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
) {
    ChipList(isLoading = isLoading) {
        SwitchFilterContent(filter, onAction)
    }
}

@Composable
fun showPriceFilterItem(
    hasSelectedFilters: Boolean,
    isLoading: Boolean,
    onAction: (FiltersAction) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The clear action is offered only when some filter is selected. While loading, its taps are
    // ignored instead of the action being disabled.
    if (hasSelectedFilters) {
        TopBarWithTextAction(
            style = TopBarStyle.BASIC,
            title = stringResource(R.string.filters_screen_topbar_title),
            actionText = stringResource(R.string.filters_screen_clear_button_text),
            onBackClick = onBackPressed,
            onActionClick = {
                if (!isLoading) {
                    onAction(FiltersAction.ClearAll)
                }
            },
        )
    } else {
        // Without a selection, the same title and back handler are shown, with no action.
        TopBar(
            style = TopBarStyle.BASIC,
            type = TopBarType.TITLE_TEXT,
            title = stringResource(R.string.filters_screen_topbar_title),
            onBackClick = onBackPressed,
        )
    }
}
