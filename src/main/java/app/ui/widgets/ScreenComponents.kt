/*
 * DefaultScaffold builds a standard screen: an AppScaffold with a bottom bar, a Column holding
 * DefaultTopBar above the caller's content, and an optional snackbar. The bottom bar comes from a
 * Koin-resolved BottomBarPanelViewModel, which is initialised on the HOME item. In previews it
 * falls back to NoBottomBar. DefaultTopBar picks between a top bar that has a back action and one
 * that has none.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.bottommenu.BottomMenuSection as BottomBarContent
import app.bottombar.NoBottomBar
import app.button.TopBar
import app.button.TopBarStyle
import app.button.TopBarState as TopBarTitleMode
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.scaffold.AppScaffold
import notifications.MessageSnackbar as SnackbarHost
import snackbar.SnackbarState
import ui.scaffold.SystemBarsConfig as SurfaceStyle
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DefaultTopBar(
    modifier: Modifier,
    title: String,
    subtitle: String?,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
) {
    // onBackClick is wired as the navigation click only when showBackButton is true; otherwise it
    // is ignored.
    if (showBackButton) {
        TopBar(
            TopBarStyle.BASIC,
            TopBarTitleMode.TITLE_TEXT,
            modifier,
            title,
            subtitle,
            onNavigationClick = onBackClick,
        )
    } else {
        // The null in the navigation slot gives a top bar with no navigation action.
        TopBar(
            TopBarStyle.BASIC,
            TopBarTitleMode.TITLE_TEXT,
            modifier,
            title,
            subtitle,
            null,
        )
    }
}

@Composable
fun DefaultScaffold(
    title: String,
    topBarSubtitle: String? = null,
    showBackButton: Boolean = true,
    hotSnackbarState: SnackbarState? = null,
    onSnackbarAction: () -> Unit = {},
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Previews run without Koin, so no bottom bar view model is resolved there
    val viewModel: BottomBarPanelViewModel? =
        if (LocalInspectionMode.current) null else koinViewModel<BottomBarPanelViewModel>()
    val surfaceStyle = remember { SurfaceStyle(true) }
    // This is keyed on viewModel, so the HOME init intent is sent and the panel is built once per
    // view model instance, not on every recomposition.
    val bottomBar: BottomBarContent = remember(viewModel) {
        if (viewModel != null) {
            viewModel.handleIntent(InitItemIntent(BottomBarItemType.HOME))
            BottomBarPanel(viewModel)
        } else {
            NoBottomBar
        }
    }
    // showBottomBar is always true here; in previews the bar shown is NoBottomBar.
    AppScaffold(surfaceStyle, bottomBar = bottomBar, showBottomBar = true) {
        Column {
            DefaultTopBar(Modifier, title, topBarSubtitle, showBackButton, onBackPressed)
            content()
        }
        // The snackbar host is added after the Column and only when a SnackbarState is given; its
        // action calls onSnackbarAction.
        hotSnackbarState?.let { SnackbarHost(it, onSnackbarAction) }
    }
}
