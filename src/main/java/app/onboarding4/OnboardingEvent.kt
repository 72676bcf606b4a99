package app.onboarding4

/** What the onboarding screen reports to its callback (`OnboardingScreen`, `runOnboardingSequence`). */
sealed class OnboardingEvent {
    /** The screen came back to the foreground. */
    object ScreenResumed : OnboardingEvent()

    /** The intro sequence reached its visible state. */
    object TransitionFinished : OnboardingEvent()
}
