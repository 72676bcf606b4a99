/*
 * Immutable list of bottom bar items. indexOfItemType returns the first position holding a type,
 * or -1 when none does.
 */
package app.menu

import app.menu.BottomBarItemType

data class BottomBarPanelState(
    val items: List<BottomMenuItemState>
) {
    fun indexOfItemType(itemType: BottomBarItemType): Int {
        return items.indexOfFirst { it.type == itemType }
    }
}
