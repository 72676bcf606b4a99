/*
 * Navigation screen for the onboarding login step. It builds its view model from the screen's
 * parsed arguments and calls arrange inside viewModel.use. It then passes the state flow, the
 * intent handler and finish to content.
 */
package app.onboarding.login

import androidx.compose.runtime.Composable
import app.navargs.screenArgs
import app.navigation.Screen
import app.viewmodel.use
import com.valvotra.modivoapp.feature.onboarding.loginStep.OnboardingLoginStepArgs
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Parcelize
class OnboardingLoginStepScreen() : Screen() {
    override val route = "onboarding_create_or_login"
    private val args: OnboardingLoginStepArgs by screenArgs(this)

    @Composable
    override fun Content() {
        // The parsed args are handed to Koin as parameters and become the view model's args
        // constructor value.
        val viewModel = koinViewModel<OnboardingLoginStepViewModel>(parameters = { parametersOf(args) })
        viewModel.use {
            it.arrange()
        }
        // Passing finish as the back handler closes this screen on back.
        content(
            viewModel.screenState,
            viewModel::call,
            ::finish,
        )
    }
}
