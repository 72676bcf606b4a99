/*
 * Renders the consent step by collecting the screen state and passing it to the shared onboarding
 * screen. Both the full and the simplified consent bodies send their intents straight to the given
 * callback.
 */
package app.marker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow
import app.onboarding4.OnboardingBase
import app.onboarding4.OnboardingScreen
import app.onboarding4.OnboardingScreenState

@Composable
fun ConsentContent(
    screenStateFlow: StateFlow<OnboardingScreenState>,
    callback: (OnboardingConsentStepIntent) -> Unit,
    onBackPressed: () -> Unit
) {
    // Recomposes each time the flow emits a new state.
    val screenState = screenStateFlow.collectAsState().value

    // Wraps the shared onboarding intents so they reach the consent step's callback.
    val innerCallback = remember(callback) {
        { intent: OnboardingBase -> callback(OnboardingCall(intent)) }
    }

    // Shared intents arrive wrapped in OnboardingCall, while the consent bodies use the raw
    // callback.
    OnboardingScreen(
        state = screenState,
        intentCallback = innerCallback,
        onBackPressed = onBackPressed,
        fullOnboardingContent = { FullOnboardingConsentContent(callback) },
        simplifiedOnboardingContent = { SimplifiedOnboardingConsentContent(callback) }
    )
}
