/*
 * Navigation screen for the consent step. It builds the view model from its navigation args and
 * wires the view model's state and intent handler into ConsentContent.
 */
package app.marker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bb.NavArgsDelegates
import app.navigation.Screen
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.analytics4.registerHandler

class OnboardingConsentStepScreen : Screen() {

    override val route = screenName

    private val args: OnboardingConsentStepArgs by NavArgsDelegates.navArgs(this)

    @Composable
    override fun Content() {
        val viewModel = koinViewModel<OnboardingConsentViewModel> {
            // Koin passes args into the view model's args constructor parameter.
            parametersOf(args)
        }
        // Remembered so that the same no-op handler instance is registered on every recomposition.
        val onInit = remember {
            { _: Any? -> }
        }
        viewModel.registerHandler(onInit)
        ConsentContent(
            screenStateFlow = viewModel.screenState,
            callback = viewModel::call,
            onBackPressed = ::finish,
        )
    }

    override val isBottomBarVisible: Boolean
        get() = false

    companion object {
        private const val screenName = "privacy_settings_gdpr"
    }
}
