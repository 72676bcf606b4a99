/*
 * Plugs the bottom bar into the menu framework as a BottomMenuSection. Content collects the view
 * model's item list and selected index as Compose state, so the themed BottomMenu is rebuilt
 * whenever either flow emits. Each item's type picks its icon from LocalIcons. A tap first goes to
 * onSelectItem, and only unhandled taps reach the view model.
 */
package app.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.bottommenu.BottomMenuSection
import app.icons.LocalIcons
import app.style.BottomMenuStyle
import app.styleable.BottomMenu
import app.bottommenu.BottomMenuItem
import app.styleable.LocalBottomMenuTheme

/**
 * Bottom menu section that draws the view model's items and reports taps through onSelectItem; a tap
 * it does not handle (false) goes to the view model as [FallbackSelectItem].
 */
class BottomBarPanel(
    private val viewModel: BottomBarPanelViewModel,
    private val baseModifier: Modifier = Modifier,
    val onSelectItem: (BottomBarItemType) -> Boolean = { false },
    private val menuStyle: BottomMenuStyle? = null
) : BottomMenuSection {
    @Composable
    override fun Content(modifier: Modifier) {
        BottomBarPanelContent(viewModel, modifier, onSelectItem)
    }

    @Composable
    private fun BottomBarPanelContent(
        viewModel: BottomBarPanelViewModel,
        modifier: Modifier = Modifier,
        onSelectItem: (BottomBarItemType) -> Boolean
    ) {
        val state by viewModel.itemsState.collectAsState()
        // selectedItemIndex goes straight into initialIndex. It is -1 when the view model looked
        // up a type that is not in the list, and that -1 is passed on unchanged.
        val selectedItemIndex by viewModel.selectedIndexState.collectAsState()

        // The modifier given to Content is chained after the constructor's baseModifier, and
        // fillMaxWidth is always appended last.
        val contentModifier = baseModifier
            .then(modifier)
            .fillMaxWidth()

        // Each emission maps every item state to a fresh BottomMenuItem. The click lambda captures
        // item.type, so a tap reports the type rather than the position, which shifts when the
        // club entry is absent.
        LocalBottomMenuTheme.current.menuScope().BottomMenu(
            items = state.items.map { item ->
                BottomMenuItem(
                    title = item.title,
                    image = when (item.type) {
                        // This when is an expression with no else, so it must cover every
                        // BottomBarItemType. A new type cannot compile until it gets an icon here.
                        BottomBarItemType.HOME -> LocalIcons.current.home()
                        BottomBarItemType.SEARCH -> LocalIcons.current.search()
                        BottomBarItemType.FAVOURITES -> LocalIcons.current.favourites()
                        BottomBarItemType.CART -> LocalIcons.current.cart()
                        BottomBarItemType.VALVOTRA_CLUB -> LocalIcons.current.club()
                    },
                    onClick = {
                        if (!onSelectItem(item.type)) viewModel.handleIntent(FallbackSelectItem(item.type))
                    },
                    badgeNumber = item.badgeNumber,
                    uiTestTag = item.uiTestTag
                )
            },
            modifier = contentModifier,
            initialIndex = selectedItemIndex,
            styleable = menuStyle
        )
    }
}
