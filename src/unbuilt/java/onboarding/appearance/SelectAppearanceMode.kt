package onboarding.appearance

import app.appearance.AddressEvent

/**
 * Carries the single appearance choice from the welcome screen to the view model.
 */
data class SelectAppearanceMode(
    val appearanceMode: AddressEvent,
)
