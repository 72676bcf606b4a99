/*
 * Draws the app's bottom navigation bar from a list of items. BottomMenuTheme builds a
 * BottomMenuScope holding its style, and BottomMenu runs as an extension on that scope, so it uses
 * the scope's style whenever no override is passed. The bar keeps the selected index as its own
 * state and reports each tap to the tapped item.
 */
package app.styleable

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.bottommenu.BottomMenuItem
import app.style.BottomMenuStyle

/** The bottom menu's look, drawn by [BottomMenu] in its [menuScope]. */
data class BottomMenuTheme(val style: BottomMenuStyle = BottomMenuStyle()) {
    fun menuScope(): BottomMenuScope = BottomMenuScope(style)
}

class BottomMenuScope(val style: BottomMenuStyle)

val LocalBottomMenuTheme = staticCompositionLocalOf { BottomMenuTheme() }

/**
 * A navigation bar of [items]: the item at [initialIndex] starts selected, then the tapped one; a
 * badge shows an item's number above 0, from 100 up as "+99" (the design's capped counter). [styleable]
 * replaces the theme's style.
 */
@Composable
fun BottomMenuScope.BottomMenu(
    items: List<BottomMenuItem>,
    modifier: Modifier,
    initialIndex: Int,
    styleable: BottomMenuStyle?,
) {
    // An explicit style replaces the scope's style entirely; the two are not merged. So an
    // override with an unspecified colour falls back to the Material theme, not to the scope's
    // colour.
    val menuStyle = styleable ?: style
    val selectedColor = menuStyle.selectedColor.takeOrElse { MaterialTheme.colorScheme.onSurface }
    // Keyed on initialIndex: a new initialIndex from the caller resets the selection, while a
    // tapped index survives recomposition. The index is set before item.onClick runs, so the bar
    // highlights the tap even if the caller does nothing.
    var selectedIndex by remember(initialIndex) { mutableIntStateOf(initialIndex) }
    NavigationBar(modifier = modifier, containerColor = menuStyle.containerColor.takeOrElse { MaterialTheme.colorScheme.surface }) {
        // Each item receives its own index in onClick. For the badge, a null or 0 number shows no
        // badge, 99 shows "99", and 100 or more shows "+99".
        items.forEachIndexed { index, item ->
            NavigationBarItem(
                selected = index == selectedIndex,
                onClick = {
                    selectedIndex = index
                    item.onClick(index)
                },
                icon = {
                    BadgedBox(badge = {
                        val badgeNumber = item.badgeNumber ?: 0
                        if (badgeNumber > 0) Badge { Text(if (badgeNumber < 100) badgeNumber.toString() else "+99") }
                    }) {
                        // The icon has no content description; the text label carries the item's
                        // name.
                        Icon(painterResource(item.image.resId), contentDescription = null)
                    }
                },
                label = { Text(item.title.resolveComposable()) },
                modifier = item.uiTestTag?.let { Modifier.testTag(it) } ?: Modifier,
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = selectedColor,
                    selectedTextColor = selectedColor,
                ),
            )
        }
    }
}
