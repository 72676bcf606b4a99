/*
 * Renders an action menu state as a vertical column of cell-list rows followed by a spacer. Each
 * row shows an item's resolved title and icon. A row gets a UI-test tag only when its item has
 * one, and a click hands that item back to the caller.
 */
package app.actionmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.celllist.CellListComponents
import app.ui.celllist.CellListStyle
import app.ui.celllist.CmsCounterComponent
import testing.uiTestTag
import app.ui.theme.LocalThemeTokens

@Composable
fun ActionMenuList(
    modifier: Modifier = Modifier,
    state: ActionMenuState,
    onCellClick: (ActionMenuItemState) -> Unit,
    style: CellListStyle = CmsCounterComponent.localStyles.current.cellListStyle(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null item list draws no rows, but the spacer below still appears.
        state.items?.apply {
            // Only rows before the last draw a divider: with three items, indexes 0 and 1 do,
            // index 2 does not.
            forEachIndexed { index, item ->
                CellListComponents.CellList(
                    style = style,
                    modifier = item.uiTestTag?.let { Modifier.uiTestTag(it) } ?: Modifier,
                    text = item.title.resolveComposable(),
                    onClick = { onCellClick(item) },
                    iconBefore = item.icon,
                    withDivider = index < size - 1,
                )
            }
        }
        Spacer(Modifier.height(LocalThemeTokens.current.currentRadius.size))
    }
}
