/*
 * Renders the shared onboarding screen for the category step, feeding it the step's state and
 * sending its callbacks to the step view model.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.onboarding3.OnboardingStepContent
import app.onboarding4.OnboardingScreen
import app.onboarding4.OnboardingScreenState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun OnboardingContent(
    screenStateFlow: StateFlow<OnboardingScreenState>,
    callback: (OnboardingCategoryStepIntent) -> Unit,
    onBackPressed: () -> Unit
) {
    // Collecting as state makes each new emission recompose the screen.
    val screenState = screenStateFlow.collectAsState().value

    OnboardingScreen(
        screenState,
        // Shared onboarding intents are wrapped so the step view model receives them.
        { intent -> callback(OnboardingCall(intent)) },
        onBackPressed,
        {},
        { OnboardingStepContent(callback) }
    )
}
