package app.ui.compose5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.action.ApplyFilters
import app.action.BackPressed
import app.action.ClearAllFilters
import app.badge.CounterBadge
import app.button.PrimaryButton
import app.button.TopBar
import app.button.TopBarTitleType
import app.button.TopBarType
import app.button.TopBarWithClear
import button.ButtonState
import app.divider.Divider
import app.dividerstyle.LocalDividerStyle
import app.filter2.AggregatedFilterScreenState
import app.filter2.AggregatedFilterViewItem
import app.filteritem.FilterOptionItem
import app.net.SegmentedControl
import app.sizefilter.SizeFilterDisplayType
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme
import app.theme7.LocalSegmentedControlStyle
import app.theme7.SegmentedControlSegment
import app.ui.components.ExpandableButton
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * Root filter screen.
 *
 * The screen is structured as a column:
 * 1. **Title bar** — screen title + clear button (shown if there are selected IDs)
 * 2. **Content area** — weighted, lists the filter sections.
 * 3. **Button bar** — "Apply (N)" or "Apply" button at the bottom.
 */
@Composable
fun FilterScreen(
    screenState: AggregatedFilterScreenState,
    callback: (Any?) -> Unit
) {
    FilterScreenContent(screenState, callback)
}

/**
 * Filter screen content — title bar, weighted filter list and button bar.
 */
@Composable
private fun FilterScreenContent(
    screenState: AggregatedFilterScreenState,
    callback: (Any?) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {

        // --- Title bar ---
        FilterTitleBar(
            title = screenState.title,
            showClear = screenState.selectedIds.isNotEmpty(),
            callback = callback
        )

        // --- Content area (weighted) ---
        WeightedFilterContent(Modifier.weight(1f), screenState, callback)

        // --- Button bar ---
        FilterButtonBar(screenState) { callback(ApplyFilters) }
    }
}

/**
 * Filter section — renders a single [FilterNode] with horizontal padding and
 * an optional divider below it.
 */
@Composable
private fun FilterSectionWithDivider(
    state: AggregatedFilterScreenState,
    filter: AggregatedFilterViewItem,
    showDivider: Boolean,
    onSelectClick: (Any?) -> Unit
) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
        FilterNode(state, filter, onSelectClick)
        VerticalSpacer(LocalAppTheme.current.spacing.regular)
    }

    if (showDivider) {
        Divider(LocalDividerStyle.current.color)
    }
}

/**
 * Show-more / show-less toggle for sub-items.
 *
 * Uses the detailed child items when the detailed size display is selected and
 * such items exist, otherwise the regular child items. The list starts expanded
 * when any of the shown items is selected.
 */
@Composable
private fun ShowMoreOptions(
    filter: AggregatedFilterViewItem,
    onSelectClick: (Any?) -> Unit
) {
    // Detailed child items win only when both conditions hold; an empty detailed list with the
    // Detailed display still falls back to childItems, so the toggle never shows an empty list.
    val items = filter.detailedChildItems.takeIf {
        it.isNotEmpty() && filter.selectedComplexity == SizeFilterDisplayType.Detailed
    } ?: filter.childItems
    // The remembered value is keyed only on selectedComplexity, so it is recomputed when the size
    // display switches but not when selections change; toggling an option never collapses or
    // expands the list by itself.
    val isExpanded = remember(filter.selectedComplexity) { items.any { it.isSelected } }

    val options = items.map<AggregatedFilterViewItem, @Composable () -> Unit> { child ->
        { FilterOptionItem(child, onSelectClick) }
    }
    VerticalSpacer(LocalAppTheme.current.spacing.regular)

    ExpandableButton(
        items = options,
        verticalPadding = 8.dp,
        horizontalPadding = 8.dp,
        showLabel = Label.of(R.string.filters_screen_show_less),
        hideLabel = Label.of(R.string.filters_screen_show_more),
        endPadding = null,
        isError = false,
        isExpanded = isExpanded,
        testTag = "${filter.id.value}_${filter.selectedComplexity}"
    )
}

/**
 * Weighted, scrollable list of filter sections.
 */
@Composable
private fun WeightedFilterContent(
    modifier: Modifier,
    screenState: AggregatedFilterScreenState,
    callback: (Any?) -> Unit
) {
    LazyColumn(
        modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        itemsIndexed(screenState.filters) { index, filter ->
            FilterSectionWithDivider(
                screenState,
                filter,
                index < screenState.filters.lastIndex,
                callback
            )
        }
    }
}

/**
 * Filter node — title row with an optional badge, the size display toggle and
 * either the expandable option list or the nested child nodes.
 */
@Composable
private fun FilterNode(
    state: AggregatedFilterScreenState,
    filter: AggregatedFilterViewItem,
    onSelectClick: (Any?) -> Unit
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = filter.title,
                style = LocalAppTheme.current.typography.titleSmall.copy(
                    color = LocalAppTheme.current.colors.textPrimary
                )
            )
            HorizontalSpacer(LocalAppTheme.current.spacing.regular)
            // The badge is drawn only when badgeCount is non-null; the spacer before it is added
            // either way.
            filter.badgeCount?.let { CounterBadge(it) }
        }

        AggregatedSizeFilter(filter, onSelectClick)

        if (filter.showMoreEnabled) {
            ShowMoreOptions(filter, onSelectClick)
        } else {
            // Without show-more, children are rendered recursively as full nodes, each with its
            // own title, badge and size toggle, so nesting depth follows the item tree.
            filter.childItems.forEach { child ->
                VerticalSpacer(LocalAppTheme.current.spacing.regular)
                FilterNode(state, child, onSelectClick)
            }
        }
    }
}

/**
 * Aggregated size filter — renders a segmented control with "generic" vs
 * "detailed" size options when the filter supports it, otherwise only a spacer.
 */
@Composable
private fun AggregatedSizeFilter(
    filter: AggregatedFilterViewItem,
    onAction: (Any?) -> Unit
) {
    if (filter.hasSizeDisplayToggle) {
        // remember has no key, so the selected segment is seeded once from selectedComplexity and
        // then kept locally; a later change of selectedComplexity from outside does not move the
        // control until this node leaves composition.
        val selectedSegment = remember {
            mutableStateOf(
                if (filter.selectedComplexity == SizeFilterDisplayType.Generic) {
                    SegmentedControlSegment.LEFT_SEGMENT_SELECTED
                } else {
                    SegmentedControlSegment.RIGHT_SEGMENT_SELECTED
                }
            )
        }
        VerticalSpacer(LocalAppTheme.current.spacing.regular)

        Row {
            SegmentedControl(
                LocalSegmentedControlStyle.current.defaultStyle,
                stringResource(R.string.aggregated_size_filter_generic_label),
                stringResource(R.string.aggregated_size_filter_detailed_label),
                { segment: SegmentedControlSegment ->
                    selectedSegment.value = segment
                    // The segment tap only reports the whole filter item, not which segment was
                    // chosen; the receiver has to work out the new display type from the filter
                    // itself.
                    onAction(filter)
                },
                selected = selectedSegment.value
            )
        }
        VerticalSpacer(LocalAppTheme.current.spacing.regular)
    } else {
        VerticalSpacer(LocalAppTheme.current.spacing.regular)
    }
}

/**
 * Button bar shown at the bottom of the filter screen.
 *
 * Displays "Apply (N)" when N > 0 IDs are selected, or just "Apply"
 * otherwise. Clicking it calls [onApply].
 */
@Composable
private fun FilterButtonBar(
    screenState: AggregatedFilterScreenState,
    onApply: () -> Unit
) {
    val appliText = stringResource(R.string.range_filter_screen_button_bar_text)
    val text = screenState.selectedIds
    // With three selected IDs the label reads "Apply (3)"; with none it is the plain resource
    // text.
    val label = if (text.size > 0) {
        "$appliText (${text.size})"
    } else {
        appliText
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        PrimaryButton(
            onClick = onApply,
            text = label,
            state = ButtonState.ACTIVE,
            modifier = Modifier,
            trailingIcon = {}
        )
    }
}

/**
 * Title bar for the filter screen.
 *
 * Shows the screen [title] and, when [showClear] is true, a "Clear" action.
 *
 * @param title     display title.
 * @param showClear when true, shows the clear button.
 * @param callback  receives the clear and close actions.
 */
@Composable
private fun FilterTitleBar(
    title: String,
    showClear: Boolean,
    callback: (Any?) -> Unit
) {
    // Clear is offered only while selectedIds is non-empty; otherwise the plain top bar with just
    // a close action is used.
    if (showClear) {
        val clearText = stringResource(R.string.filters_screen_clear_button_text)
        TopBarWithClear(
            type = TopBarType.BASIC,
            title = title,
            clearText = clearText,
            onClearAll = { callback(ClearAllFilters) },
            onClose = { callback(BackPressed) }
        )
    } else {
        TopBar(
            type = TopBarType.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            title = title,
            onClose = { callback(BackPressed) }
        )
    }
}
