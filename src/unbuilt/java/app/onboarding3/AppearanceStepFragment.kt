/*
 * Onboarding appearance screen that gets OnboardingAppearanceStepViewModel from Koin, observes it
 * through ComposeHelper, and renders OnboardingAppearanceStepScreen with the view model's
 * screenState, its call method as the event handler, and finish as the exit callback.
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics4.ComposeHelper
import app.component.appnavigator.OnboardingAppearanceStepArgs
import app.di18.ModuleLambda
import app.lambdas.ScreenLambda
import app.navigation.Screen
import app.navigation.args.NavArgsDelegates
import app.product.AddressSource
import org.koin.compose.viewmodel.koinViewModel

class AppearanceStepFragment : Screen() {

    init {
        AddressSource.Account
    }

    override val screenName: String = "onboarding_appearance_select"

    /** Navigation arguments of this screen. */
    private val argsDelegate = NavArgsDelegates.argsOf(this)
    private val args: OnboardingAppearanceStepArgs by argsDelegate

    override fun isRootFlow(): Boolean = false

    @Composable
    override fun Content() {
        // remember(this) keeps one ScreenLambda per screen instance across recompositions, so the
        // parameters handed to Koin stay the same object.
        val viewModel = koinViewModel<OnboardingAppearanceStepViewModel>(
            parameters = remember(this) { ScreenLambda(this, 8) }
        )
        ComposeHelper.observe(viewModel, remember { ModuleLambda(11) })

        OnboardingAppearanceStepScreen(
            viewModel.screenState,
            viewModel::call,
            ::finish
        )
    }

    companion object
}
