package app.bottommenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.callbacks.ArrangementSpec
import app.menuconfig.BottomMenuConfig

/**
 * Displays up to 5 items in a row.
 * A `BottomMenuRowContent` is constructed with a list of `BottomMenuItem`s, a
 * configuration for the entire menu (`BottomMenuConfig`), a state shared by
 * the menu items, and an index of the container.
 * A row of menu items.
 */
class BottomMenuRowContent(
    val items: ArrayList<BottomMenuItem>,
    val menuConfig: BottomMenuConfig,
    val selectedItem: MutableState<String?>,
    val containerIndex: Int,
) {
    /**
     * Renders at most the first five items, in list order; extra items are dropped silently. Each
     * item gets its position within those five as itemIndex, alongside containerIndex, and all
     * items share one selectedItem state.
     */
    @Composable
    operator fun invoke(scope: ArrangementSpec) = with(scope) {
        // Items beyond the first five are not shown
        items.take(5).forEachIndexed { itemIndex, item ->
            MenuItem(
                menuConfig = menuConfig,
                item = item,
                selectedItem = selectedItem,
                containerIndex = containerIndex,
                itemIndex = itemIndex,
                null
            )
        }
    }
}
