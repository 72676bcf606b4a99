package app.onboarding.login

import app.onboarding4.OnboardingBase

/**
 * Wraps a shared onboarding intent so that it is handled by the base onboarding view model.
 */
data class OnboardingCall(val intent: OnboardingBase) : OnboardingLoginStepIntent()
