/*
 * Navigation screen for the onboarding gender step: it builds its view model from the screen
 * arguments and passes rendering to OnboardingContent, with the bottom bar hidden.
 */
package app.flow

import androidx.compose.runtime.Composable
import app.analytics4.ComposeHelper
import app.navigation.Screen
import app.navigation.screenArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingCategoryStepArgs
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class OnboardingGenderSelectScreen : Screen() {

    override val screenName: String = "onboarding_gender_select"

    private var args: OnboardingCategoryStepArgs by screenArgs()

    @Composable
    override fun Content() {
        // Koin receives the stored args as parameters, so they must be set before Content runs.
        val viewModel: OnboardingCategoryViewModel = koinViewModel { parametersOf(args) }
        ComposeHelper.observe(viewModel) { }

        OnboardingContent(
            screenStateFlow = viewModel.screenState,
            callback = viewModel::call,
            onBackPressed = this::finish
        )
    }

    override fun isBottomBarVisible(): Boolean = false

    companion object {
        /**
         * Sets args right after construction; use this instead of the bare constructor.
         */
        fun newInstance(args: OnboardingCategoryStepArgs): OnboardingGenderSelectScreen =
            OnboardingGenderSelectScreen().apply { this.args = args }
    }
}
