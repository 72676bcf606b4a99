/*
 * Renders the onboarding login step inside the shared onboarding screen. It feeds the screen the
 * latest state from the flow and sends both shared and step-specific intents through one callback.
 */
package app.onboarding.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.onboarding3.OnboardingStepContent
import app.onboarding4.OnboardingScreen
import app.onboarding4.OnboardingScreenState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun content(screenStateFlow: StateFlow<OnboardingScreenState>, callback: (OnboardingLoginStepIntent) -> Unit, onBackPressed: () -> Unit) {
    val screenState by screenStateFlow.collectAsState()
    // Shared intents are wrapped in OnboardingCall so the view model can route them to its base
    // handler. Skip is a no-op here.
    OnboardingScreen(
        state = screenState,
        onIntent = { callback(OnboardingCall(it)) },
        onBackPressed = onBackPressed,
        onSkip = {},
        contentComposable = { OnboardingStepContent { intent -> callback(intent) } },
    )
}
