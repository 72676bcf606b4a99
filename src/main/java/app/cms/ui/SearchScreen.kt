/*
 * Shows the search screen inside the app scaffold, with the bottom bar visible and search as its
 * selected item. The screen's stored args are read through a delegate and passed to the search
 * view model when it is created. The search content fills the scaffold body. Back presses go to
 * the view model's close handler.
 */
package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.navigation.args.screenArgs
import app.navigation.args.withArgs
import app.navigation.Screen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.scaffold.AppScaffold
import app.ui.effects.ScreenBackHandler
import composeutils.ObserveEvents
import ui.scaffold.SystemBarsConfig

internal class SearchScreen : Screen() {

    private val args: SearchScreenArgs by screenArgs()

    override val route: String = "search"

    @Composable
    override fun Content() {
        val bottomBarViewModel = koinViewModel<BottomBarPanelViewModel>()
        // The args are handed to Koin as a parameter, so the view model is built for this screen's
        // search.
        val viewModel = koinViewModel<SearchViewModel> { parametersOf(args) }
        ObserveEvents(viewModel) { }
        AppScaffold(
            SystemBarsConfig(false),
            bottomBar = remember {
                // The initial intent is sent once, when the panel is first created.
                bottomBarViewModel.handleIntent(InitItemIntent(BottomBarItemType.SEARCH))
                BottomBarPanel(bottomBarViewModel)
            },
            showBottomBar = true,
        ) {
            SearchContent(viewModel)
        }
        ScreenBackHandler(true) { viewModel.onClose() }
    }

    companion object {
        /**
         * Attach the args here so the delegated args property has them when Content runs.
         */
        fun newInstance(newArgs: SearchScreenArgs): SearchScreen = SearchScreen().withArgs(newArgs)
    }
}
