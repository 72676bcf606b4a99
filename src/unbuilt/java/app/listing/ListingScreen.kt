/*
 * Composes the product listing screen. A listing view model receives the screen arguments, and its
 * UI state drives a lazy list inside a bottom-bar panel. A ListNestedScrollConnection is shared
 * between the list scaffold, which feeds it scroll events, and the panel's graphics layer, which
 * reads its offset to shift the panel. Its two progress floats are saveable, so they survive
 * recreation. The connection and panel state are each created once per composition and reused on
 * recomposition.
 */
package app.listing

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import app.listing2.ProductListingViewModel
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelState
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.navigation.Screen
import app.ui.ScreenOptions
import club.lanvotro.StateKey
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class ListingScreen : Screen() {

    override val screenName: String = "listing"
    private val argsDelegate = screenArgs(this)

    val args: ProductListingArgs by argsDelegate

    @Composable
    override fun Content() {
        val bottomBarPanelViewModel = koinViewModel<BottomBarPanelViewModel>()
        // Koin passes args as a parameter, so the view model is built for this screen's listing
        // arguments.
        val viewModel = koinViewModel<ProductListingViewModel> { parametersOf(args) }
        val uiState = viewModel.uiState.collectAsState()
        val favStateHolder = rememberLazyListState()
        // The lambda reads uiState.value each time it is called, so the once-built connection
        // always sees the latest state.
        val hasLoadMore = remember(uiState) { { hasMoreRowsToLoad(uiState.value) } }

        val bottomBarProgressState = rememberSaveable { mutableFloatStateOf(0F) }
        val topSectionProgressState = rememberSaveable { mutableFloatStateOf(0F) }

        val nestedScrollConnection =
            remember {
                // Remembered without keys, so the connection keeps the first lambda and progress
                // states for as long as it stays composed.
                ListNestedScrollConnection(
                    scrollableState = favStateHolder,
                    hasMoreRowsToLoad = hasLoadMore,
                    bottomBarProgressState = bottomBarProgressState,
                    topSectionProgressState = topSectionProgressState,
                )
            }

        val bottomBarPanelState =
            remember {
                // Mode 0 makes the panel follow the connection's offset property. The clip keeps
                // the shifted layer from drawing outside its bounds.
                val modifier =
                    Modifier.clip(RectangleShape).graphicsLayer(
                        block =
                        ListingLayerBlock(
                            connection = nestedScrollConnection,
                            mode = 0,
                        ),
                    )
                // This sits inside remember, so the SEARCH init intent is sent only when the panel
                // state is first created, not on every recomposition.
                bottomBarPanelViewModel.onIntent(InitItemIntent(BottomBarItemType.SEARCH))
                BottomBarPanelState(bottomBarPanelViewModel, modifier)
            }

        BottomBarPanel(
            mutableState = ScreenOptions(false),
            state = bottomBarPanelState,
            usePaddingContentMode = true,
            content = {
                ListingLazyScaffold(
                    screen = ListingScreenScaffoldState(
                        screenParams =
                            ListingScreenStateParams(
                                viewModel = viewModel,
                                product = args,
                                scrollableState = favStateHolder,
                                uiState = uiState.value,
                            ),
                        nestedScrollConnection = nestedScrollConnection,
                    ),
                )
            },
        )
    }

    companion object {
        val graphicsLayerKey = StateKey()
    }
}
