/*
 * Shared transition-state constants and the content fade used by the onboarding composables;
 * runOnboardingSequence ends by setting a state built from the same argument as visibleState.
 */
package app.onboarding4

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

val expandedState: OnboardingTransitionState = OnboardingTransitionState(13)

val collapsedState: OnboardingTransitionState = OnboardingTransitionState(11)

val visibleState: OnboardingTransitionState = OnboardingTransitionState(3)

@Composable
fun OnboardingTransitionState.animateContentAlpha(): State<Float> {
    // Linear over 1200 ms in both directions, so a fade-in that is 600 ms along sits at alpha 0.5.
    val tweenSpec = tween<Float>(durationMillis = 1200, easing = LinearEasing)
    return animateFloatAsState(
        targetValue = if (isContentVisible) 1f else 0f,
        animationSpec = tweenSpec,
        label = "OnboardingContentAlphaAnimation",
    )
}
