/*
 * Hosts the CMS page as a navigation screen. It gets a bottom bar panel view model and a page view
 * model built from the screen arguments. It creates one list state and one scroll connection, and
 * both the bottom bar and the page content use them. Page state is collected from the view model
 * and passed down, and every intent the content raises goes back to that view model.
 */
package app.cmspage

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.menu.BottomBarPanelViewModel
import app.menu.rememberBottomBarPanelScrollState
import app.navigation.Screen
import app.navigation.args.screenArgs
import app.scaffold.AppScaffold
import ui.scaffold.SystemBarsConfig as SystemBarsStyle
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class CmsPageScreen : Screen() {

    override val route: String = "cms_page"

    private val args by screenArgs<CmsPageScreenArgs>()

    @Composable
    override fun Content() {
        val bottomBarPanelViewModel: BottomBarPanelViewModel = koinViewModel()
        // The screen arguments reach the view model through Koin parameters.
        val viewModel: CmsPageViewModel = koinViewModel(parameters = { parametersOf(args) })
        val listState = rememberLazyListState()
        val nestedScrollConnection = rememberBottomBarPanelScrollState(listState)
        // The page state carries its loading flag, so the content only has to read one value.
        val viewState by viewModel.state.collectAsState()

        AppScaffold(
            state = SystemBarsStyle(true),
            bottomBar = CmsPageState(
                bottomBarPanelViewModel,
                nestedScrollConnection,
                listState,
            ),
            showBottomBar = true,
        ) {
            // This resolves to the top-level composable, since this class's constructor takes no
            // arguments.
            CmsPageScreen(
                screenState = viewState,
                nestedScrollConnection = nestedScrollConnection,
                listState = listState,
                onBackPressed = { finish() },
                callback = { viewModel.handleIntent(it) },
            )
        }
    }
}
