/*
 * One bottom bar entry's title, type, optional badge count and optional UI test tag.
 */
package app.menu

import com.valvotra.thesign.resources.Label

data class BottomMenuItemState(
    val title: Label,
    val type: BottomBarItemType,
    val badgeNumber: Int?,
    val uiTestTag: String?,
)
