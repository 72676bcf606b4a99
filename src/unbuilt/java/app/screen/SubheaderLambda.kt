/*
 * Holds the content composables for subheaders, info rows, a two-segment control and filter chips.
 * SubheaderContent sets up the row from the style's type: it adds weights and a button slot.
 * SegmentedControlContent chooses segment colors from the current selection. FilterChipContent
 * works out the selected state from list membership. The click lambdas and actions are wrapped in
 * remember, keyed on their inputs, so recomposition reuses the same instance until one of those
 * inputs changes.
 */
package app.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.c_2
import chip.SearchFilterChip
import chiptheme.LocalChipTheme
import com.valvotra.thesign.resources.Label
import app.filter.DetailedFilterItem
import filteraction.ToggleFilterAction
import info.InfoSubtitle
import info.InfoTitle
import app.search.filter.AggregatedSearchFilterViewEntity
import segment.SegmentButton
import segmented.LocalSegmentedControlColors
import app.theme7.ValueSource
import selection.FirstSegment
import selection.SecondSegment
import subheaderstyle.ButtonSubheaderStyle
import subheaderstyle.PlainSubheaderStyle

@Composable
internal fun RowScope.SubheaderContent(
    style: StateProvider,
    label: Label,
    buttonLabel: Label?,
    onButtonClick: (() -> Unit)?,
) {
    val topPadding = style.tokens.topPadding
    val bottomPadding = style.tokens.bottomPadding
    // Top and bottom padding go on the label only, so the row's height comes from the label, not
    // from the button.
    val labelModifier = Modifier.padding(top = topPadding, bottom = bottomPadding)
    // With a button, the label and the button share the row 70/30.
    SubheaderComposables.renderLabel(
        style,
        label,
        if (style is ButtonSubheaderStyle) labelModifier.weight(0.7f) else labelModifier,
    )
    // Any style that is not plain gets the slot. However, renderActionButton draws a button only
    // for ButtonSubheaderStyle, so other non-plain styles get an empty, unweighted box with start
    // padding.
    if (style !is PlainSubheaderStyle) {
        SubheaderComposables.renderActionButton(
            style,
            if (style is ButtonSubheaderStyle) Modifier.weight(0.3f) else Modifier,
            buttonLabel,
            onButtonClick,
        )
    }
}

@Composable
internal fun BoxWithConstraintsScope.InfoRowContent(
    style: c_2,
    title: CharSequence,
    subtitle: CharSequence,
) {
    // maxWidth is read in dp and truncated, so for example 320.7.dp becomes 320.
    val availableWidth = maxWidth.value.toInt()
    Row(modifier = Modifier.padding(vertical = style.c.verticalPadding)) {
        InfoTitle(title, style, availableWidth, null)
        InfoSubtitle(subtitle, style, null)
    }
}

@Composable
internal fun RowScope.SegmentedControlContent(
    selection: ValueSource,
    firstLabel: String,
    onSelect: (ValueSource) -> Unit,
    secondLabel: String,
) {
    // The selected segment gets the selected colors, the other one the unselected colors.
    val (firstStyle, secondStyle) = when (selection) {
        is FirstSegment -> LocalSegmentedControlColors.current.selected() to LocalSegmentedControlColors.current.unselected()
        is SecondSegment -> LocalSegmentedControlColors.current.unselected() to LocalSegmentedControlColors.current.selected()
    }
    Row {
        // Both segments have weight 1f, so they split the row in equal halves. Each click lambda
        // is rebuilt only when onSelect changes.
        SegmentButton(firstStyle, firstLabel, remember(onSelect) { { onSelect(FirstSegment) } }, Modifier.weight(1f))
        SegmentButton(secondStyle, secondLabel, remember(onSelect) { { onSelect(SecondSegment) } }, Modifier.weight(1f))
    }
}

@Composable
internal fun FilterChipContent(
    selectedIds: List<String>,
    item: DetailedFilterItem,
    onToggle: (String) -> Unit,
    filter: AggregatedSearchFilterViewEntity,
    modifier: Modifier,
) {
    // Selection is a linear membership test on item.id, so duplicate ids in selectedIds have no
    // effect.
    val isSelected = selectedIds.contains(item.id)
    val chipStyle = if (isSelected) LocalChipTheme.current.selected else LocalChipTheme.current.unselected
    SearchFilterChip(
        chipStyle,
        item.label,
        modifier,
        remember(onToggle, isSelected, item, filter) { ToggleFilterAction(onToggle, isSelected, item, filter) },
    )
}
