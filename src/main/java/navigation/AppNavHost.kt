package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.home.HomeScreen
import app.market.selection.RefreshSelectedMarketUseCase
import app.navigation.Screen
import app.navigation.destination.MainNavigator
import app.navigation.extensions.decodeScreenArgs
import app.network.UpdateAppStatsHolder
import app.onboarding.countryselect.CountryListScreen
import app.routing.routeBaseName
import app.search.SearchDestination
import app.ui.lambda.ProductReviewsExplanationScreen
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import product.sizetable.SizeTableScreen

/**
 * The app's nav graph. The controller is handed to MainNavigation first, so deep link handling
 * can reach it. Besides the splash it holds the screens that built code navigates to.
 */
@Composable
fun AppNavHost(navController: NavHostController, navigationConfig: NavigationConfig) {
    navigationConfig.mainNavigation.controllerHolder.navController = navController
    NavHost(navController, startDestination = navigationConfig.startDestination) {
        composable("splash") {
            // The splash start: it applies the stored market and counts the
            // start, once for the route's life (as its view model): not again when the activity is recreated, but again
            // in a new process, whose market and language start at their defaults. The tasks run in its scope, so an
            // activity recreated while they run leaves them to finish.
            val start = viewModel { SplashStart() }
            LaunchedEffect(Unit) {
                if (start.started) return@LaunchedEffect
                start.started = true
                start.viewModelScope.launch {
                    runCatching { GlobalContext.get().get<RefreshSelectedMarketUseCase>().updateSelectedMarket() }
                    runCatching { UpdateAppStatsHolder(GlobalContext.get().get())() }
                }
            }
        }
        composable(MainNavigator.HOME_ROUTE) { HomeScreen().Render() }
        screen { SearchDestination() }
        screen { SizeTableScreen() }
        screen { ProductReviewsExplanationScreen() }
        screen { CountryListScreen() }
    }
}

/** Whether the splash route's start tasks have run: kept with the route's view models, which a new process lacks. */
private class SplashStart : ViewModel() {
    var started = false
}

/**
 * A screen's destination, `routeBaseName/{SCREEN_ARGS}` as Screen.buildRoute makes it. Each call
 * builds the screen anew, hands it the decoded args in a SavedStateHandle (an empty one without
 * args) and renders it.
 */
private inline fun <reified S : Screen> NavGraphBuilder.screen(noinline factory: () -> S) {
    composable(routeBaseName(S::class.java) + "/{SCREEN_ARGS}") { entry ->
        val encoded = entry.arguments?.getString("SCREEN_ARGS")
        val values = if (encoded.isNullOrEmpty()) emptyMap() else decodeScreenArgs(encoded).values
        val screen = factory()
        screen.savedStateHandle = SavedStateHandle(values)
        screen.Render()
    }
}
