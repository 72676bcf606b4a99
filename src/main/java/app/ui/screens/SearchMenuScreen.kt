/*
 * Sets up the search menu route: it builds the search view model from the screen arguments through
 * Koin, collects its state, and places the search content in the app scaffold with the bottom bar
 * visible. In a remembered block, the bottom bar view model is told once that the search item is
 * selected. Choosing the search item again launches a scroll of the CMS content back to the top.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.cms.navigation.rememberCmsNavigation
import composeutils.ObserveEvents
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.navigation.args.screenArgs
import app.navigation.Screen
import app.scaffold.AppScaffold as BottomBarComponent
import ui.scaffold.SystemBarsConfig as ScaffoldConfig
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuArgs
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class SearchMenuScreen() : Screen() {
    override val route = "search_menu"

    private val args: SearchMenuArgs by screenArgs()

    @Composable
    override fun Content() {
        val bottomBarViewModel = koinViewModel<BottomBarPanelViewModel>()
        // The screen arguments are passed as Koin parameters, so the view model is built for this
        // screen's search menu arguments.
        val viewModel = koinViewModel<SearchViewModel>(
            parameters = { parametersOf(args) }
        )
        // The view model's state is exposed read-only, and each new value recomposes the content
        // below.
        val uiState by viewModel.state.asStateFlow().collectAsState()
        val cmsNavigation = rememberCmsNavigation()
        // This scope belongs to the composition, so a scroll launched from it is cancelled when
        // the screen leaves composition.
        val scope = rememberCoroutineScope { EmptyCoroutineContext }

        ObserveEvents(viewModel) { }
        BottomBarComponent(
            state = ScaffoldConfig(false),
            bottomBar = remember {
                // The bottom bar is initialised once, with the search tab selected.
                bottomBarViewModel.handleIntent(InitItemIntent(itemType = BottomBarItemType.SEARCH))
                BottomBarPanel(
                    viewModel = bottomBarViewModel,
                    onSelectItem = { (it == BottomBarItemType.SEARCH).also { own -> if (own) scope.launch { cmsNavigation.scrollToTop() } } },
                )
            },
            showBottomBar = true,
            content = {
                SearchMenuContent(viewModel, uiState, cmsNavigation)
            }
        )
    }

    companion object
}
