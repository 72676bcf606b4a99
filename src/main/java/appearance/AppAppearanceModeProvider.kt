package appearance

import app.data.repository.AppearanceModePreference
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import kotlinx.coroutines.flow.Flow

/**
 * Provides the app's appearance mode (light, dark or following the device) to those that react to
 * it: a flow over the stored preference that emits the stored mode, then each mode written after
 * it; nothing while no mode has been chosen.
 */
class AppAppearanceModeProvider(private val appearanceModePreference: AppearanceModePreference) {

    fun observeAppearanceMode(): Flow<AppearanceMode> = appearanceModePreference.asFlow()
}
