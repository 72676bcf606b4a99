package app.onboarding.login

/**
 * Intents that the onboarding login step sends to its view model.
 */
abstract class OnboardingLoginStepIntent
