/*
 * Builds the landing screen. It gets the landing and bottom-bar view models from Koin, collects
 * their flows as Compose state, and passes them with a remembered web view navigator to
 * screenContent inside a Scaffold. Back presses go through WebViewBackAction, which steps back in
 * web history first.
 */
package club.alnolor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation.Screen
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.model.ReferenceLambda
import app.webview.rememberWebViewNavigator
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.viewmodel.koinViewModel

class JalreNoLandingScreen() : Screen()
{
    override val screenRoute = "webview"

    @Composable
    override fun Content() {

        val bottomBarPanelVM = koinViewModel<BottomBarPanelViewModel>()
        val landingVM = koinViewModel<JalreNoLandingViewModel>()

        val state = landingVM.state.collectAsState()
        val loading = landingVM.loading.collectAsState()
        val viewModel = landingVM.webViewComponentViewModel

        // asStateFlow gives read-only views of the counters, because the screen only observes
        // them.
        val favoritesCount = viewModel.favoritesCount.asStateFlow().collectAsState()
        val cartCount = viewModel.cartCount.asStateFlow().collectAsState()
        val bagCount = viewModel.bagCount.asStateFlow().collectAsState()

        val navigator = rememberWebViewNavigator()

        // Keyed on navigator and view model, so a new back action is built only when one of them
        // changes. Kind 0 selects the action's first branch.
        val onBackAction = remember(navigator, viewModel) {
            WebViewBackAction(navigator, viewModel, 0)
        }
        BackHandler(backAction = onBackAction)

        val scaffoldState = ScaffoldConfig(true)
        // Inside remember, the init intent goes to the bottom bar view model once, not on every
        // recomposition.
        val panel = remember {
            bottomBarPanelVM.handleIntent(InitItemIntent(BottomBarItemType.VALVOTRA_CLUB))
            BottomBarPanel(bottomBarPanelVM, onItemClick = ReferenceLambda(24))
        }

        Scaffold(
            scaffoldState = scaffoldState,
            bottomBar = panel,
            scrollable = false,
            content = screenContent(
                state, favoritesCount, loading, cartCount, bagCount, viewModel, navigator
            )
        )
    }


}
