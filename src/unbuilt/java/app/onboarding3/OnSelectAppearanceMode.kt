package app.onboarding3

import app.appearance.AddressEvent

/**
 * Carries the appearance mode the user picked on the appearance step.
 */
data class OnSelectAppearanceMode(val appearanceMode: AddressEvent) : OnboardingAction()
