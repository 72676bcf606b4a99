/*
 * Builds a titled Compose screen: a scaffold holding a bottom menu, a top bar with a back action,
 * and the caller's content, called in that order. In inspection mode no view model is resolved,
 * and NoBottomBar takes the panel's place.
 */
package sellevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.bottommenu.BottomMenuSection
import app.bottombar.NoBottomBar
import app.button.TopBarState
import app.button.TopBarStyle
import app.button.TopBarWithTitle
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.scaffold.AppScaffold
import ui.scaffold.SystemBarsConfig
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun showTitledScreen(title: String,
                     enabled: Boolean = true,
                     onAction: () -> Unit = {},
                     onBackPressed: () -> Unit,
                     function: @Composable () -> Unit
) {
    // No view model is resolved while this local is set, so no bottom bar is shown
    val bottomBarViewModel: BottomBarPanelViewModel? =
        if (LocalInspectionMode.current) null else koinViewModel()
    // Remembered once, so recomposition keeps the same config.
    val scaffoldState = remember { SystemBarsConfig(true) }
    // Keyed on the view model, so the HOME init intent is sent and the panel is built once per
    // instance rather than on each recomposition.
    val bottomBar: BottomMenuSection = remember(bottomBarViewModel) {
        if (bottomBarViewModel != null) {
            bottomBarViewModel.handleIntent(InitItemIntent(BottomBarItemType.HOME))
            BottomBarPanel(bottomBarViewModel)
        } else {
            NoBottomBar
        }
    }
    AppScaffold(
        state = scaffoldState,
        bottomBar = bottomBar,
        showBottomBar = true,
    ) {
        showTitleText(Modifier, title, onBackPressed)
        function.invoke()
    }
}

/**
 * Title-only top bar: menu clicks do nothing, actions are hidden, and no icon or descriptions are
 * set.
 */
@Composable
fun showTitleText(modifier: Modifier,
                    text: String,
                    onBackPressed: () -> Unit) {
    TopBarWithTitle(
        modifier,
        text,
        subtitle = null,
        leftIcon = null,
        middleContent = null,
        onMenuClick = {},
        onBackClick = onBackPressed,
        showActions = false,
        menuDescription = null,
        backDescription = null,
    )
}
