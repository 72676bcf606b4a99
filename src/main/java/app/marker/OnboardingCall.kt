/*
 * Consent-step intent that wraps a shared onboarding intent for forwarding.
 */
package app.marker

import app.onboarding4.OnboardingBase

data class OnboardingCall(val intent: OnboardingBase) : OnboardingConsentStepIntent()
