package app.flow

/**
 * What the onboarding category step sends to its view model: a picked gender, or a shared
 * onboarding intent wrapped for this step.
 */
abstract class OnboardingCategoryStepIntent
