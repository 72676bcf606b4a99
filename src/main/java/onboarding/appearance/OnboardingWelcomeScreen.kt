/*
 * Registers the onboarding appearance screen under its route and builds the view model through
 * Koin with the screen's args, passing its onContinue as the selection callback.
 */
package onboarding.appearance

import androidx.compose.runtime.Composable
import app.navigation.Screen
import app.navigation.args.screenArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class OnboardingWelcomeScreen : Screen() {

    val args: OnboardingWelcomeArgs by screenArgs()

    override val route: String = "onboarding_appearance_welcome"

    @Composable
    override fun Content() {
        val viewModel: AppearanceWelcomeViewModel = koinViewModel { parametersOf(args) }
        ContinueBar(viewModel::onContinue)
    }
}
