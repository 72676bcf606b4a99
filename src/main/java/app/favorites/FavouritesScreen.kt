/*
 * Hosts the wishlist screen. It builds a favourites view model from this screen's navigation
 * arguments and gets a bottom bar view model. It merges three of the favourites view model's state
 * flows into one FavouritesUiState and renders FavouritesContent, which sends user intents back to
 * the view model. The bottom bar is set up once with the favourites item, and the view model is
 * told when the screen pauses.
 */
package app.favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import app.base3.FavouritesUiState
import app.menu.BottomBarItemType
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.InitItemIntent
import app.favourites2.FavouritesViewModel
import app.flow.combineStates
import app.lazy.rememberLazyState
import app.lifecycle.ObserveLifecycleOnPause
import app.navigation.args.screenArgs as navArgs
import app.navigation.Screen
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class FavouritesScreen : Screen() {
    /**
     * The route is always this fixed value, whatever arguments the screen was opened with.
     */
    private val screenName = "wishlist"

    private val args by navArgs<FavouritesArgs>()

    override val route: String
        get() = screenName

    @Composable
    override fun Content() {
        val favouriteStateHolder = rememberLazyState()
        val bottomBarViewModel = koinViewModel<BottomBarPanelViewModel>()
        // The navigation arguments go in as a Koin parameter, so the view model is created with
        // this screen's FavouritesArgs.
        val viewModel = koinViewModel<FavouritesViewModel>(parameters = { parametersOf(args) })
        val coroutineScope = rememberCoroutineScope()
        // remember limits sending the init intent and building the panel to the first composition
        // instead of repeating them on every recomposition.
        val bottomBarState = remember {
            bottomBarViewModel.handleIntent(InitItemIntent(BottomBarItemType.FAVOURITES))
            // onSelectItem returns true only when the favourites item itself is chosen; any other
            // item returns false and starts no scroll.
            BottomBarPanel(
                viewModel = bottomBarViewModel,
                // Reselecting the tab scrolls the list back to the top
                onSelectItem = { (it == BottomBarItemType.FAVOURITES).also { own -> if (own) coroutineScope.launch { favouriteStateHolder.scrollToTop() } } }
            )
        }

        // A change in any of the three flows produces a new FavouritesUiState holding the latest
        // value of each, and collectAsState turns that into a recomposition.
        val uiState = viewModel.combineStates(
            viewModel.favouritesState,
            viewModel.sizesState,
            viewModel.menuState
        ) { favourites, sizes, menu -> FavouritesUiState(favourites, sizes, menu) }
            .collectAsState().value
        FavouritesContent(uiState, bottomBarState, favouriteStateHolder, viewModel::handleIntent)
        // The view model hears only about the ON_PAUSE event; other lifecycle events are not
        // forwarded.
        ObserveLifecycleOnPause(Lifecycle.Event.ON_PAUSE) {
            viewModel.onPause()
        }
    }
}
