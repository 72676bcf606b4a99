/*
 * Hosts the Klarna categories screen. It resolves the view model from Koin with the navigation
 * arguments, collects its state and loading flows, and renders the content inside a scaffold.
 * Every callback from the content, whether a selected entity or a null retry, becomes an
 * item-click intent, and back presses navigate back.
 */
package app.ui.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.button.TopBarState
import app.navigation.NavArgsDelegates
import app.navigation.Screen
import app.ui.effects.ObserveViewModelEvents
import app.ui.scaffold.ScreenScaffold
import checkout.klarna.KlarnaCategoriesScreenIntent
import checkout.klarna.KlarnaCategoriesViewModel
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesScreenArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class BaseScreen : Screen() {

    val analyticsScreenName = "klarna_category_selection"

    /**
     * The route is the analytics name itself, so changing that string changes the route too.
     */
    override fun getRoute(): String = analyticsScreenName

    /**
     * The arguments are read through the navigation delegate and passed to the view model as its
     * Koin parameter.
     */
    val args: KlarnaCategoriesScreenArgs by NavArgsDelegates.navArgs(this)

    @Composable
    override fun Content() {

        val viewModel = koinViewModel<KlarnaCategoriesViewModel>(parameters = {
            parametersOf(args)
        })

        ObserveViewModelEvents(viewModel) { }

        // Each flow is collected separately, so a change in either one recomposes the content.
        val screenState = viewModel.state.collectAsState()
        val loading = viewModel.loading.collectAsState()

        ScreenScaffold(
            topBarState = TopBarState(true)
        ) { padding ->
            KlarnaCategoriesContent.Content(
                screenState = screenState.value,
                isLoading = loading.value,
                callback = { entity ->
                    viewModel.handleIntent(KlarnaCategoriesScreenIntent.OnItemClick(entity))
                },
                onBackPressed = {
                    navigateBack()
                }
            )
        }
    }

}
