/*
 * Intent that builds the item list, selects the given type and, on first delivery, starts the
 * badge counters.
 */
package app.menu

import app.menu.BottomBarItemType

data class InitItemIntent(
    val itemType: BottomBarItemType
) : BottomBarPanelIntent()
