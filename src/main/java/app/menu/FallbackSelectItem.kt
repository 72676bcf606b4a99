/*
 * Intent sent when the panel's onSelectItem returns false, so the view model selects and opens the
 * tapped type itself.
 */
package app.menu

import app.menu.BottomBarItemType

data class FallbackSelectItem(
    val itemType: BottomBarItemType
) : BottomBarPanelIntent()
