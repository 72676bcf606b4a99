/*
 * Registers the screen under the "splash" route, outside the root flow, and hosts
 * UpdateAvailableRoute in a fullscreen container.
 */
package app.splash

import androidx.compose.runtime.Composable
import app.layout.ScreenContainer
import app.navigation.Screen
import app.style.FullscreenStyle
import org.koin.compose.viewmodel.koinViewModel

class SplashScreen() : Screen() {

    override val route = "splash"

    override val isRootFlow = false

    @Composable
    override fun Content() {
        // Koin supplies the view model, whose uiState and onEvent connect the route to it.
        val viewModel: SplashViewModel = koinViewModel()
        ScreenContainer(FullscreenStyle) {
            UpdateAvailableRoute(
                splashScreenUiState = viewModel.uiState,
                onEvent = viewModel::onEvent,
            )
        }
    }
}
