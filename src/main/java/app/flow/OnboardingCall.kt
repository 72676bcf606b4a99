/*
 * Step intent that wraps a shared onboarding intent for forwarding.
 */
package app.flow

import app.onboarding4.OnboardingBase

data class OnboardingCall(val intent: OnboardingBase) : OnboardingCategoryStepIntent()
