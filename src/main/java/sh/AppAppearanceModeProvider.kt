package sh

import app.data.repository.AppearanceModePreference
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import kotlinx.coroutines.flow.Flow

/**
 * The appearance mode that the user chose, as a flow over its stored preference: it emits the
 * stored mode, then each mode written after it; nothing while no mode has been chosen.
 */
class AppAppearanceModeProvider(private val appearanceModePreference: AppearanceModePreference) {

    fun observeAppearanceMode(): Flow<AppearanceMode> = appearanceModePreference.asFlow()

    fun getAppearanceMode(): Flow<AppearanceMode> = observeAppearanceMode()
}
