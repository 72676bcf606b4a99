package app.onboarding4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Steps through the intro transition states and reports to [callback] once the last one is shown.
 */
internal suspend fun runOnboardingSequence(
    screenState: OnboardingScreenState,
    callback: (OnboardingEvent) -> Unit,
    transitionState: MutableState<OnboardingTransitionState>,
) {
    // Only the expanded start plays the full intro: 400 + 3200 + 800 + 1400 ms, about 5.8 seconds,
    // before the visible state.
    if (screenState.initialTransitionState == expandedState) {
        delay(400)
        transitionState.value = OnboardingTransitionState(12)
        delay(3200)
        transitionState.value = OnboardingTransitionState(13)
        delay(800)
        transitionState.value = OnboardingTransitionState(11)
        delay(1400)
    } else {
        // A collapsed start only waits briefly before switching to the visible state.
        delay(200)
    }
    // The visible state is always set before the callback, so listeners see the final state.
    transitionState.value = OnboardingTransitionState(3)
    callback(OnboardingEvent.TransitionFinished)
}
