/*
 * Carries the appearance mode the user picked during onboarding.
 */
package onboarding.appearance

import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

data class SelectAppearanceMode(
    val appearanceMode: AppearanceMode,
)
