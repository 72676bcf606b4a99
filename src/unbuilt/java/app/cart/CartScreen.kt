/*
 * Compose screen for the "cart" route that collects CartViewModel's state flows and hands them,
 * together with a prebuilt bottom bar, to CartPanelContent. The main state is screenState with
 * empty-cart CMS content appended through CmsResponseMapper. The submitting, navigating, loading,
 * error and snackbar values are collected separately, so a change in any of them recomposes the
 * screen. User intents reach the view model through IntentHandlerAdapter, and navigation results
 * come back through a CartCallbackHandler in mode 0.
 */
package app.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import app.cart3.CartViewModel
import app.navigation.Screen
import app.menu.BottomBarPanel
import app.menu.BottomBarPanelViewModel
import app.menu.BottomBarItemType
import app.menu.InitItemIntent
import app.carousel.CmsPageMapper
import app.favorites.rememberFavoriteStateHolder
import app.snackbar.SnackbarMessage
import app.ui.theme.LocalThemeTokens
import app.ui.tokens.ColorTokens
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import app.dispatch3.IntentHandlerAdapter
import app.types.CmsResponseMapper
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.runtime.rememberCoroutineScope

class CartScreen : Screen() {

    override val route = "cart"

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<CartViewModel>()
        val bottomBarViewModel = koinViewModel<BottomBarPanelViewModel>()
        val state by CmsResponseMapper.appendCms(
            viewModel,
            viewModel.screenState,
            viewModel.emptyCartCmsViewModel,
            FetchEmptyCartCms::CallCmsIntent
        ).collectAsState()
        val isSubmitting by viewModel.isSubmitting.collectAsState()
        val isNavigating by viewModel.isNavigating.collectAsState()
        val isLoading by viewModel.loadingFlow.collectAsState()
        val errorEntity: AppErrorViewEntity? by viewModel.errorEntity.collectAsState()
        val snackbarText: SnackbarMessage? by viewModel.snackbarEvent.collectAsState()
        val favoriteStateHolder = rememberFavoriteStateHolder()
        val scope = rememberCoroutineScope()
        val footerTextBackgroundColor = ColorTokens.bottomBarSize
        // Keyed on viewModel, so the adapter and the callback handler are rebuilt only when a
        // different view model instance arrives.
        val intentDispatcher = remember(viewModel) { IntentHandlerAdapter(viewModel) }
        // Handles navigation results delivered back to this screen
        val callbackHandler = remember(viewModel) { CartCallbackHandler(viewModel, 0) }
        // Bottom bar creation
        val bottomBarPanel = remember {
            // Runs inside an unkeyed remember, so the CART tab is initialised only when this
            // composable first enters composition, not on every recomposition.
            bottomBarViewModel.handleIntent(InitItemIntent(BottomBarItemType.CART))
            BottomBarPanel(
                viewModel = bottomBarViewModel,
                onClick = { tabId -> favoriteStateHolder.handleClickWithIntent(scope, tabId) },
                backgroundColor = footerTextBackgroundColor
            )
        }

        LocalThemeTokens.current.currentShapes.container.resolve()
        CartPanelContent(
            bottomBarPanel = bottomBarPanel,
            state = state,
            isSubmitting = isSubmitting,
            isNavigating = isNavigating,
            isLoading = isLoading,
            errorEntity = errorEntity,
            snackbarText = snackbarText,
            favoriteStateHolder = favoriteStateHolder,
            onIntent = intentDispatcher,
        )
        // Results delivered here go to mode 0 of the handler, which casts each value to
        // NavigationResult.
        CmsPageMapper.NavigationResultListener(callbackHandler)
    }

}
