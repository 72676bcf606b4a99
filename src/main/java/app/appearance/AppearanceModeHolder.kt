package app.appearance

import app.data.repository.AppearanceModePreference
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode

/**
 * Holds the appearance mode preference so callers can read or change the mode through one shared
 * reference.
 */
class AppearanceModeHolder(
    val appearanceModeRepository: AppearanceModePreference
) {
    /** Stores the chosen mode; the providers over the same preference emit it. */
    suspend fun updateAppearanceMode(appearanceMode: AppearanceMode) {
        appearanceModeRepository.write(appearanceMode)
    }
}
