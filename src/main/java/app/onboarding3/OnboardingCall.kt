/*
 * Onboarding action that wraps an OnboardingBase intent as an OnboardingAction.
 */
package app.onboarding3

import app.onboarding4.OnboardingBase

data class OnboardingCall(val intent: OnboardingBase) : OnboardingAction()
