/*
 * Screen state: the selected mode, which is null until known, and every mode offered.
 */
package app.welleto

import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

data class WelleToSettingsScreenState(
    val selectedAppearanceMode: AppearanceMode? = null,
    val appearanceModes: List<AppearanceMode> = AppearanceMode.entries
)
