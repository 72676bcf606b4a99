/*
 * Compose screen for the onboarding splash, reached by the route onboarding_splash and not a root
 * flow. Its content gets the host view model from Koin, passing the screen's arguments as a
 * parameter. It then draws the snackbar content inside the default screen layout.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import app.compose.ObserveEvents
import app.extensions.args
import app.layout.ScreenLayout
import app.navigation.Screen
import app.style.defaultScreenStyle
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class OnboardingSplashScreen() : Screen() {

    override val route: String = "onboarding_splash"
    private val args by args<SplashOnboardingArgs>()
    override val isRootFlow = false

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<SplashOnboardingHost>(parameters = { parametersOf(args) })
        ObserveEvents(viewModel) { }
        ScreenLayout(defaultScreenStyle) {
            SplashOnboardingContent(viewModel)
        }
    }

    companion object
}
