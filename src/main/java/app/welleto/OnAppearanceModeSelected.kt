/*
 * Carries the chosen appearance mode; selectAppearance turns it into an effect.
 */
package app.welleto

import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

data class OnAppearanceModeSelected(val appearanceMode: AppearanceMode)
