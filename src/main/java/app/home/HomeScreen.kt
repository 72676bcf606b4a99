/*
 * Renders the home route. It gets the home and bottom bar panel view models from Koin, collects
 * the combined home state, and shows HomeContent inside the app scaffold with the bottom bar
 * always visible. One LazyListState is shared by three users: the content, the panel scroll
 * connection that moves the bar, and the home tab's selection handler. Because of this, scrolling
 * the list and tapping the home tab both act on the same list.
 */
package app.home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import app.common.modivoNavBarStyle
import app.navigation.args.screenArgs as navArgs
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.menu.rememberBottomBarPanelScrollState
import app.navigation.Screen
import composeutils.ObserveEvents as observeEffects
import app.scaffold.AppScaffold as ModalContent
import ui.scaffold.SystemBarsConfig as ScreenStyle
import com.valvotra.modivoapp.component.appnavigator.HomeArgs
import homefeed.sections.HomefeedSections
import org.koin.compose.viewmodel.koinViewModel

class HomeScreen : Screen() {

    override val route = "home"

    companion object {}

    override val isRootFlow = false

    private val args by navArgs<HomeArgs>()

    @Composable
    override fun Content() {
        val bottomBarPanelViewModel = koinViewModel<BottomBarPanelViewModel>()
        val viewModel = koinViewModel<HomeViewModel>()

        // Effects are observed with an empty handler, so no action is taken here for any emitted
        // effect.
        observeEffects(viewModel) { }

        val state by viewModel.combinedState.collectAsState()
        val listState = rememberLazyListState()
        val panelScrollState = rememberBottomBarPanelScrollState(listState)
        val screenStyle = ScreenStyle(false)
        val scope = rememberCoroutineScope()

        // remember builds the panel only on first composition, so the HOME init intent is sent
        // once rather than on every recomposition; the captured list state, scroll state and scope
        // are themselves remembered.
        val bottomBarPanel =
            remember {
                bottomBarPanelViewModel.handleIntent(InitItemIntent(BottomBarItemType.HOME))

                BottomBarPanel(
                    bottomBarPanelViewModel,
                    Modifier
                        .modivoNavBarStyle(RectangleShape)
                        .graphicsLayer(GraphicsLayerLambda(panelScrollState, 1)),
                    { HomefeedSections.isTabSelected(it, BottomBarItemType.HOME, listState, scope) },
                )
            }

        ModalContent(
            screenStyle,
            bottomBar = bottomBarPanel,
            showBottomBar = true,
        ) {
            HomeContent(
                listState,
                panelScrollState,
                viewModel,
                state,
            )
        }
    }
}
