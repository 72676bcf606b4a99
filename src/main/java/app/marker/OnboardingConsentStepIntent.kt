package app.marker

/** Intents sent to OnboardingConsentViewModel.call. */
sealed class OnboardingConsentStepIntent
