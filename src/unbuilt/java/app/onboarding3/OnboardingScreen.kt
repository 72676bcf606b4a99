/*
 * Collects the onboarding screen state into Compose and hands it, with the event callback and the
 * back handler, to OnboardingScreenLayout, whose content slot always draws step 0 of
 * OnboardingStepContent.
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow
import onboardingflow.OnboardingScreenLayout
import app.onboarding4.OnboardingScreenState

@Composable
fun OnboardingScreen(
    screenStateFlow: StateFlow<OnboardingScreenState>,
    callback: (OnboardingStoreEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    OnboardingScreenLayout(
        screenStateFlow.collectAsState().value,
        { event -> callback(event) },
        onBackPressed,
        CityComponentType.content
    ) { transitionState ->
        OnboardingStepContent(0, callback).Content(this, transitionState)
    }
}
