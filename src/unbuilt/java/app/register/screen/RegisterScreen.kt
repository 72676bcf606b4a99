/*
 * Defines the screen for the "registration" route. It reads RegisterArgs from navigation arguments
 * and obtains a RegisterViewModel from Koin, passing those args as parameters. It renders
 * RegisterScreenContent inside a ScreenContainer, handing the same args to both.
 */
package app.register.screen

import androidx.compose.runtime.Composable
import app.navigation.Screen
import app.navigation.navArgs
import app.ui.screen.ScreenContainer
import com.valvotra.modivoapp.feature.signup.register.RegisterArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class RegisterScreen : Screen() {

    override val route: String = "registration"

    private val args: RegisterArgs by navArgs()

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<RegisterViewModel> { parametersOf(args) }
        ScreenContainer {
            RegisterScreenContent(viewModel = viewModel, args = args)
        }
    }
}
