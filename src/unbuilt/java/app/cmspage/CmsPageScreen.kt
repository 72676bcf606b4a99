package app.cmspage

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.flow.combineState
import app.menu.BottomBarPanelViewModel
import app.menu.rememberBottomBarPanelScrollState
import app.navigation.Screen
import app.ui.scaffold.AppScaffold
import app.ui.systembars.SystemBarsStyle
import com.valvotra.modivoapp.feature.cmsPage.CmsPageScreenArgs
import common.NavArgsDelegates
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Screen for a CMS page, registered under the "cms_page" route.
 */
class CmsPageScreen : Screen() {

    override fun getRoute(): String = "cms_page"

    private val args by NavArgsDelegates.screenArgs<CmsPageScreenArgs>(this)

    @Composable
    override fun Content() {
        val bottomBarPanelViewModel: BottomBarPanelViewModel = koinViewModel()
        // The screen arguments are passed to the view model through Koin parameters.
        val viewModel: CmsPageViewModel = koinViewModel(parameters = { parametersOf(args) })
        val listState = rememberLazyListState()
        val nestedScrollConnection = rememberBottomBarPanelScrollState(listState)
        // Merges the loading flag into the page state so the content only has to read one value.
        val viewState by viewModel.combineState(viewModel.state, viewModel.loading) { state, isLoading ->
            state.copy(isLoading = isLoading)
        }.collectAsState()

        // The bottom bar panel uses the same list state and scroll connection as the list, so
        // scrolling the page moves the panel.
        AppScaffold(
            systemBarsStyle = SystemBarsStyle(true),
            bottomBarPanel = CmsPageState(
                bottomBarPanelViewModel,
                nestedScrollConnection,
                listState,
            ),
            showBottomBarPanel = true,
        ) { _ ->
            CmsPageScreen(
                screenState = viewState,
                nestedScrollConnection = nestedScrollConnection,
                listState = listState,
                onBackPressed = { navigateBack() },
                callback = { viewModel.handleIntent(it) },
            )
        }
    }
}
