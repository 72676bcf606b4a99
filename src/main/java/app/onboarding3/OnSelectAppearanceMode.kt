/*
 * Onboarding action carrying the appearance mode chosen by the user.
 */
package app.onboarding3

import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode as AddressEvent

data class OnSelectAppearanceMode(val appearanceMode: AddressEvent) : OnboardingAction()
